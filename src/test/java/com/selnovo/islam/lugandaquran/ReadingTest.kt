/*
 * Robolectric tests of the surah list and the reading screen, DetailActivity, whose ViewPager
 * holds one DetailFragment per surah. Most tests open DetailActivity through TestApp.openSurah
 * with surahNo and ayahNo extras. They reach a surah's RecyclerView through TestApp.surahRows,
 * which waits until rows are laid out. Other tests read the intents the screen starts, or change
 * preferences in a separate SettingsActivity and watch the open rows follow.
 */
package com.selnovo.islam.lugandaquran

import android.view.View
import android.widget.TextView
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.selnovo.islam.lugandaquran.adapters.DetailReclerviewAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadingTest {

    @Test
    fun tappingASurahOpensItsReadingScreen() {
        val activity = TestApp.start().get()
        val list = activity.findViewById<ViewPager>(R.id.main_pager).getChildAt(0) as RecyclerView
        // The first child of the main ViewPager is taken as the surah list. Waiting for more than
        // two rows makes row 1, surah 2, present to click.
        TestApp.waitUntil { list.childCount > 2 }
        list.getChildAt(1).performClick()
        // Robolectric records started activities instead of launching them; nextStartedActivity
        // returns the oldest recorded intent and removes it.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("surahNo", 0))
    }

    @Test
    fun readingScreenShowsTheSurahWithBismillahAndHighlightsTheAyah() {
        TestApp.start()
        val activity = TestApp.openSurah(2, 255).get()
        // Pages are zero-based by surah, so surah 2 is item 1.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.detail_pager_view).currentItem)
        val list = TestApp.surahRows(activity, 2)
        val adapter = list.adapter as DetailReclerviewAdapter
        // Surah 2 has 286 ayahs plus a bismillah row at position 0, giving 287 rows. Position 255
        // therefore holds ayah 255, and it is the selected one.
        assertEquals(287, adapter.itemCount)
        assertEquals(255, adapter.curSelectedPos)
        assertEquals(255, adapter.ayahs!![255].numberInSurah)
        assertEquals(activity.getString(R.string.bismillah_arabic), adapter.ayahs!![0].arabicText)
        // Row 255 has no view holder until the list has scrolled to the selected ayah, so the test
        // waits for it.
        TestApp.waitUntil { list.findViewHolderForAdapterPosition(255) != null }
        val selected = list.findViewHolderForAdapterPosition(255) as DetailReclerviewAdapter.ViewHolder
        assertEquals("2:255", selected.binder.tvReference.text.toString())
        // The selected ayah's Arabic text is drawn in blue_color.
        assertEquals(activity.getColor(R.color.blue_color), selected.binder.tvArabicText.currentTextColor)
        list.scrollToPosition(0)
        TestApp.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val first = list.findViewHolderForAdapterPosition(0) as DetailReclerviewAdapter.ViewHolder
        // The bismillah row shows no surah:ayah reference.
        assertEquals(View.GONE, first.binder.tvReference.visibility)
        assertEquals("2. Al-Baqarah",
            activity.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbarayout).title.toString())
    }

    @Test
    fun swipingScrollingAndTheButtonsOfTheReadingScreen() {
        TestApp.start()
        val activity = TestApp.openSurah(1).get()
        val pager = activity.findViewById<ViewPager>(R.id.detail_pager_view)
        // Switching without smooth scrolling moves straight to surah 2, and the toolbar title then
        // follows the page.
        pager.setCurrentItem(1, false)
        val title = activity.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbarayout)
        TestApp.waitUntil { title.title.toString() == "2. Al-Baqarah" }
        val list = TestApp.surahRows(activity, 2)
        // Scrolling 3000 pixels down should update the juz label to a Juz 1 ayah position; the
        // floating button then brings row 0 back.
        list.scrollBy(0, 3000)
        val juz = (list.parent as View).findViewById<TextView>(R.id.tv_juz_detail)
        TestApp.waitUntil { juz.text.startsWith("Juz 1 | Ayah ") }
        (list.parent as View).findViewById<View>(R.id.fab_scroll_top).performClick()
        TestApp.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        activity.findViewById<View>(R.id.btn_musaf).performClick()
        val musaf = shadowOf(activity).nextStartedActivity
        assertEquals(MusafActivity::class.java.name, musaf.component!!.className)
        assertEquals(2, musaf.getIntExtra("surahNo", 0))
        // Each nextStartedActivity call takes the next recorded intent, so the musaf intent is
        // read before the favorites one.
        activity.findViewById<View>(R.id.btn_favorite).performClick()
        assertEquals(FavoriteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun fatihaHasNoBismillahRow() {
        TestApp.start()
        val list = TestApp.surahRows(TestApp.openSurah(1).get(), 1)
        // Al-Fatiha gets no bismillah row: its 7 ayahs are rows 0 to 6, and row 0 is 1:1.
        assertEquals(7, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0) as DetailReclerviewAdapter.ViewHolder
        assertEquals("1:1", first.binder.tvReference.text.toString())
    }

    @Test
    fun aSettingChangedInSettingsChangesTheRows() {
        TestApp.start()
        val activity = TestApp.openSurah(112).get()
        val list = TestApp.surahRows(activity, 112)
        // A second activity changes the shared preferences while the reading screen stays open;
        // the rows of surah 112 must pick up the change.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = settings.supportFragmentManager.fragments.single() as PreferenceFragmentCompat
        fragment.findPreference<SeekBarPreference>(settings.getString(R.string.pref_sb_text_size))!!.value = 30
        fragment.findPreference<CheckBoxPreference>(settings.getString(R.string.pref_checkbox_eng))!!.isChecked = true
        // Checking the English box is expected to hide the English translation view of row 1. The
        // wait ends when that row shows the change, and the text size is then checked on the same
        // row.
        TestApp.waitUntil { list.getChildAt(1).findViewById<TextView>(R.id.tv_english_tanslation_text).visibility == View.GONE }
        val row = list.getChildAt(1)
        val density = activity.resources.displayMetrics.scaledDensity
        // textSize is in pixels, so dividing by scaledDensity gives sp. The seek bar's 30 must
        // come back as 30 sp, within 0.01.
        assertEquals(30f, row.findViewById<TextView>(R.id.tv_luganda_text).textSize / density, 0.01f)
    }
}
