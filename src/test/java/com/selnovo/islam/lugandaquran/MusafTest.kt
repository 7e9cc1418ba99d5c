/*
 * Robolectric tests of the mushaf page viewer, MusafActivity. Each test opens it with a surahNo
 * extra and waits with TestApp.waitUntil until the current ViewPager2 page has filled its Arabic
 * text. It then taps an ayah by calling onClick on one ClickableSpan in that text. The tap is
 * expected to fill the sliding panel, which the tests then expand, switch language in, clear by
 * turning the page, or collapse with back. Every test goes through TestApp.start first, so the
 * database is filled before the activity reads it.
 */
package com.selnovo.islam.lugandaquran

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusafTest {

    /**
     * setup runs the activity up to resumed and visible attaches its window, so later findViewById
     * calls see laid-out views.
     */
    private fun openMusaf(surah: Int): MusafActivity {
        TestApp.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), MusafActivity::class.java).putExtra("surahNo", surah)
        return Robolectric.buildActivity(MusafActivity::class.java, intent).setup().visible().get()
    }

    private fun pageText(activity: MusafActivity): TextView {
        lateinit var text: TextView
        TestApp.waitUntil {
            val pager = activity.findViewById<ViewPager2>(R.id.viewpager2)
            // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id,
            // which by default is the position, so this finds the fragment of the page on screen.
            val page = activity.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")
            // Until that fragment and its view exist, the lambda answers false and waitUntil runs
            // another frame.
            text = page?.view?.findViewById(R.id.tv_arabic_text) ?: return@waitUntil false
            // The view may exist before its text is set, so the wait also needs non-empty text.
            text.text.isNotEmpty()
        }
        return text
    }

    /** Taps the [index]th ayah of the current page and returns the panel once it is laid out again. */
    private fun tapAyah(activity: MusafActivity, index: Int): SlidingUpPanelLayout {
        val text = pageText(activity)
        val spanned = text.text as Spanned
        // The order of getSpans results is not tied to text position, so sorting by span start
        // makes index 0 the first ayah on the page. On page 2, index 1 is ayah 2:2, as the second
        // test expects.
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .sortedBy { spanned.getSpanStart(it) }[index].onClick(text)
        val panel = activity.findViewById<SlidingUpPanelLayout>(R.id.slideup_panel_layout)
        // The tap makes the panel lay itself out again; waiting until no layout is pending lets
        // callers read its new height and state.
        TestApp.waitUntil { !panel.isLayoutRequested }
        return panel
    }

    @Test
    fun opensAtTheSurahsPageWithItsHeaderAndAyahs() {
        val activity = openMusaf(2)
        // currentItem is zero-based: item 1 is the page labelled Page 2, where surah 2 begins.
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.viewpager2).currentItem)
        val view = pageText(activity)
        val text = view.text.toString()
        assertTrue(text.contains("البقرة"))
        assertTrue(text.contains(activity.getString(R.string.bismillah_arabic)))
        assertTrue(text.contains("\uFD3F١\uFD3E"))
        val page = view.rootView
        assertEquals("Juz 1 | Page 2", page.findViewById<TextView>(R.id.tvJuzPageNo).text.toString())
        assertEquals("2. Al-Baqarah", page.findViewById<TextView>(R.id.tv_surah).text.toString())
    }

    @Test
    fun aTappedAyahFillsThePanelAndTheSpinnerSwitchesItsLanguage() {
        val activity = openMusaf(2)
        val panel = tapAyah(activity, 1)
        val clicked = activity.findViewById<TextView>(R.id.tv_clicked_ayah)
        // A selected ayah gives the panel a height of 100; the page-change test expects it back at
        // 0 once the selection is cleared.
        assertEquals(100, panel.panelHeight)
        assertEquals("Ayah 2 :2", activity.findViewById<TextView>(R.id.tv_ayah_ref_musaf).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imgbtn_share).visibility)
        activity.findViewById<View>(R.id.imgbtn_slideup).performClick()
        // The panel slides to expanded in steps. Calling computeScroll on each pass advances that
        // settling, and the state reads EXPANDED only when it ends.
        TestApp.waitUntil { panel.computeScroll(); panel.panelState == PanelState.EXPANDED }
        val spinner = activity.findViewById<Spinner>(R.id.spinner_lag_slection)
        assertEquals(View.VISIBLE, spinner.visibility)
        // Robolectric's drawable shadow keeps the resource id the drawable was made from, which
        // shows the slide-up button now carries the close icon.
        assertEquals(R.drawable.ic_action_close,
            shadowOf(activity.findViewById<ImageButton>(R.id.imgbtn_slideup).drawable).createdFromResId)
        // ENGLISH and ARABIC are spinner positions. Each selection replaces the clicked ayah's
        // text, so each wait checks the start of the text shown for that choice.
        spinner.setSelection(MusafActivity.ENGLISH)
        TestApp.waitUntil { clicked.text.toString().startsWith("This is the Book") }
        spinner.setSelection(MusafActivity.ARABIC)
        TestApp.waitUntil { clicked.text.toString().startsWith("Thalika alkitabu") }
    }

    @Test
    fun opensAtTheRequestedAyahsPageAndATapStillWorksAfterRecreation() {
        TestApp.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), MusafActivity::class.java)
            .putExtra("surahNo", 2).putExtra("ayahNo", 255)
        val controller = Robolectric.buildActivity(MusafActivity::class.java, intent).setup().visible()
        // Ayah 255 of surah 2 is expected on zero-based item 41, the page labelled 42.
        assertEquals(41, controller.get().findViewById<ViewPager2>(R.id.viewpager2).currentItem)
        // recreate replaces the activity, so the tap and the check use controller.get() to reach
        // the new instance.
        controller.recreate()
        // On that page, index 2 is expected to be ayah 255.
        tapAyah(controller.get(), 2)
        assertEquals("Ayah 2 :255", controller.get().findViewById<TextView>(R.id.tv_ayah_ref_musaf).text.toString())
    }

    @Test
    fun changingThePageClearsTheSelection() {
        val activity = openMusaf(2)
        val panel = tapAyah(activity, 0)
        // Moving to another page should drop the selection: the panel height returns to 0, the
        // prompt text comes back and the share button is hidden.
        activity.findViewById<ViewPager2>(R.id.viewpager2).currentItem = 2
        TestApp.waitUntil { panel.panelHeight == 0 }
        assertEquals(activity.getString(R.string.arabic_touch_msg),
            activity.findViewById<TextView>(R.id.tv_clicked_ayah).text.toString())
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.imgbtn_share).visibility)
    }

    @Test
    fun backCollapsesAnExpandedPanelBeforeLeaving() {
        val activity = openMusaf(1)
        val panel = tapAyah(activity, 0)
        // Expands the panel directly instead of through the slide-up button, then steps the
        // settling as above.
        panel.panelState = PanelState.EXPANDED
        TestApp.waitUntil { panel.computeScroll(); panel.panelState == PanelState.EXPANDED }
        // The first back only collapses the panel and must leave the activity running; only the
        // second back finishes it.
        activity.onBackPressed()
        TestApp.waitUntil { panel.computeScroll(); panel.panelState == PanelState.COLLAPSED }
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
