/*
 * Robolectric tests of the Dua tab and the names tab of MainActivity. openTab switches the main
 * ViewPager and waits until a fragment of the given type has a RecyclerView with rows. The tests
 * then read row 0 and check the intents that its click and its popup menu start.
 */
package com.selnovo.islam.lugandaquran

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.selnovo.islam.lugandaquran.fragments.AllahNamesFragment
import com.selnovo.islam.lugandaquran.fragments.RabbanaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class TabsTest {

    /**
     * reified lets filterIsInstance find the tab's fragment by class at run time; the lambda
     * answers false until that fragment's view is a list.
     */
    private inline fun <reified F : Fragment> openTab(activity: MainActivity, tab: Int): RecyclerView {
        activity.findViewById<ViewPager>(R.id.main_pager).currentItem = tab
        lateinit var list: RecyclerView
        TestApp.waitUntil {
            val fragment = activity.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()
            list = fragment?.view as? RecyclerView ?: return@waitUntil false
            list.childCount > 0
        }
        return list
    }

    /**
     * Reads a text view of a laid-out row; row is a child index, not an adapter position.
     */
    private fun text(list: RecyclerView, row: Int, id: Int) =
        list.getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun theDuaTabListsTheDuasATapOpensTheAyahAndTheMenuShares() {
        val activity = TestApp.start().get()
        val list = openTab<RabbanaFragment>(activity, 1)
        assertEquals(QuranRepository.TOTAL_RABBANA, list.adapter!!.itemCount)
        assertEquals("2:127", text(list, 0, R.id.tv_reference))
        assertTrue(text(list, 0, R.id.tv_english_text).contains("Our Lord, accept [this] from us"))
        list.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, opened.component!!.className)
        assertEquals(2, opened.getIntExtra("surahNo", 0))
        assertEquals(127, opened.getIntExtra("ayahNo", 0))

        list.getChildAt(0).findViewById<android.view.View>(R.id.imgbtn_popup_menu).performClick()
        // Robolectric keeps the last popup shown. Its listener is called directly with the share
        // item, as a tap on that item would.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.overflow_Popup_share))
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        val sharedText = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(sharedText.contains("Essuula 2:127"))
        // The shared text carries the reference and a link whose query holds surahNo=2&ayahNo=127
        // percent-encoded, as happens when a whole deep link is placed in another URL's query
        // parameter.
        assertTrue(sharedText.contains("surahNo%3D2%26ayahNo%3D127"))
    }

    @Test
    fun theNamesTabListsTheNamesAndATapOpensTheReferencedAyah() {
        val activity = TestApp.start().get()
        val list = openTab<AllahNamesFragment>(activity, 2)
        assertEquals(99, list.adapter!!.itemCount)
        assertEquals("1", text(list, 0, R.id.tv_name_id))
        assertEquals("الرحمن", text(list, 0, R.id.tv_arabic))
        assertEquals("Ar-Rahman", text(list, 0, R.id.tv_arab_eng))
        // The Q: reference is surah:ayah, and a tap is expected to open exactly that ayah.
        assertEquals("Q: 1:3", text(list, 0, R.id.tv_ayah_ref))
        list.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(1, opened.getIntExtra("surahNo", 0))
        assertEquals(3, opened.getIntExtra("ayahNo", 0))
    }
}
