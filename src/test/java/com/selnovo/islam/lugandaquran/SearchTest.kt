/*
 * Robolectric tests of search. SearchableActivity is launched either with an ACTION_SEARCH intent
 * carrying SearchManager.QUERY, or with an ACTION_VIEW content URI from a picked suggestion.
 * QuranProvider is also queried directly through the content resolver for suggestions.
 * TestApp.start registers the provider and fills the database before any query.
 */
package com.selnovo.islam.lugandaquran

import android.app.SearchManager
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnovo.islam.lugandaquran.databases.QuranDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * A getter, so each use reads the Application of the current test instead of keeping an
     * earlier one.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * SearchManager's suggestion path on QuranProvider's authority, limited to 50 rows.
     */
    private val suggestions = Uri.parse("content://${QuranProvider.AUTHORITY}/${SearchManager.SUGGEST_URI_PATH_QUERY}?limit=50")

    private fun search(query: String): SearchableActivity {
        val intent = Intent(Intent.ACTION_SEARCH).setClass(app, SearchableActivity::class.java)
            .putExtra(SearchManager.QUERY, query)
        return Robolectric.buildActivity(SearchableActivity::class.java, intent).setup().visible().get()
    }

    /**
     * Passes the text as the single selection argument and collects the suggest_text_1 column of
     * each row. The sequence ends at the first null, which comes when moveToNext runs out, and use
     * closes the cursor.
     */
    private fun suggest(text: String): List<String> =
        app.contentResolver.query(suggestions, null, " ?", arrayOf(text), null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("suggest_text_1")) else null }.toList()
        }

    @Test
    fun aQueryListsItsMatchesInBoldAndATapOpensTheAyah() {
        TestApp.start()
        val activity = search("Throne")
        val list = activity.findViewById<RecyclerView>(R.id.search_listview)
        val count = list.adapter!!.itemCount
        assertTrue(count > 0)
        assertEquals("Search result: $count", activity.supportActionBar!!.title)
        TestApp.waitUntil { list.childCount > 0 }
        val text = list.getChildAt(0).findViewById<TextView>(R.id.tv_luga_searched).text as Spanned
        // Keeps only the bold StyleSpans and maps each to the text it covers, so the query word
        // must be among the bolded pieces.
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).filter { it.style == Typeface.BOLD }
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        assertTrue(bold.contains("Throne"))
        val ref = list.getChildAt(0).findViewById<TextView>(R.id.tv_ref_no_searched).text.toString()
        list.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        // The row's reference reads surah:ayah, the same pair the started intent carries.
        assertEquals(ref, "${next.getIntExtra("surahNo", 0)}:${next.getIntExtra("ayahNo", 0)}")
    }

    @Test
    fun aQueryWithNoMatchShowsAnEmptyList() {
        TestApp.start()
        val activity = search("qwertyuiop")
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.search_listview).adapter!!.itemCount)
        assertEquals("Search result: 0", activity.supportActionBar!!.title)
    }

    @Test
    fun theProviderSuggestsLugandaPrefixMatchesFirstAndEnglishWhenLugandaHasNone() {
        TestApp.start()
        val english = suggest("Thron")
        assertTrue(english.isNotEmpty())
        assertTrue(english.all { it.contains("Thron", ignoreCase = true) })
        // Overwriting the first row's Luganda text makes Katon a Luganda prefix match for exactly
        // that row, so only that text is expected back.
        QuranDatabase.getInstance(app).openHelper.writableDatabase
            .execSQL("UPDATE ayahs SET lugandaText = 'Katonda Omusaasizi' WHERE rowid = 1")
        assertEquals(listOf("Katonda Omusaasizi"), suggest("Katon"))
        // A URI outside the suggestion path yields a null cursor.
        assertNull(app.contentResolver.query(Uri.parse("content://${QuranProvider.AUTHORITY}/other"),
            null, " ?", arrayOf("Katon"), null))
    }

    @Test
    fun aPickedSuggestionOpensItsAyah() {
        TestApp.start()
        // Row ids count ayahs across the whole Quran: 262 is the 7 ayahs of surah 1 plus 255, so
        // the intent should open 2:255.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("content://${QuranProvider.AUTHORITY}/ayah/262"))
            .setClass(app, SearchableActivity::class.java)
        val activity = Robolectric.buildActivity(SearchableActivity::class.java, intent).setup().get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("surahNo", 0))
        assertEquals(255, next.getIntExtra("ayahNo", 0))
        // The activity only forwards the pick and then finishes.
        assertTrue(activity.isFinishing)
    }
}
