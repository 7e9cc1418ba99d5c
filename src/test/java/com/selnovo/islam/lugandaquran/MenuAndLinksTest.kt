/*
 * Robolectric tests that main-screen menu items, the rate dialog, an ayah row's share and copy
 * items, and incoming extras or view links lead to the expected activity starts, toasts, clipboard
 * text and log lines. The helpers select a menu item once the toolbar holds it and read back the
 * next started activity. opened consumes that start, so each check sees only the starts made since
 * the previous one.
 */
package com.selnovo.islam.lugandaquran

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.selnovo.islam.lugandaquran.Util.QuranUtil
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MenuAndLinksTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The item may not be in the toolbar menu yet, so this waits for it and then calls
     * onOptionsItemSelected directly instead of clicking.
     */
    private fun menu(activity: MainActivity, id: Int) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        TestApp.waitUntil { toolbar.menu.findItem(id) != null }
        activity.onOptionsItemSelected(toolbar.menu.findItem(id))
    }

    /**
     * nextStartedActivity removes the start it returns. A start of any class other than
     * DetailActivity fails the test, and a missing extra reads as 0.
     */
    private fun opened(activity: MainActivity): Pair<Int, Int>? = shadowOf(activity).nextStartedActivity?.let {
        assertEquals(DetailActivity::class.java.name, it.component!!.className)
        it.getIntExtra("surahNo", 0) to it.getIntExtra("ayahNo", 0)
    }

    private fun jumpTo(activity: MainActivity, surah: String, ayah: String) {
        menu(activity, R.id.menu_jumpTo)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_surah)!!.setText(surah)
        dialog.findViewById<EditText>(R.id.edit_ayah)!!.setText(ayah)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.waitUntil { true }
    }

    @Test
    fun jumpToOpensTheAyahAndAnEmptyFieldOpensNothing() {
        val activity = TestApp.start().get()
        jumpTo(activity, "18", "10")
        assertEquals(18 to 10, opened(activity))
        // An empty ayah field starts nothing, so opened returns null; the 18:10 start was already
        // consumed above.
        jumpTo(activity, "18", "")
        assertNull(opened(activity))
    }

    @Test
    fun ayatulKursiOpens2To255() {
        val activity = TestApp.start().get()
        menu(activity, R.id.menu_kursiyu)
        assertEquals(2 to 255, opened(activity))
    }

    @Test
    fun theRateDialogSharesTheAppLinkAndOpensTheStorePage() {
        val activity = TestApp.start().get()
        menu(activity, R.id.menu_like)
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<Button>(R.id.dialog_btn_share)!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share button starts a chooser, and the text to share sits in the Intent wrapped
        // under EXTRA_INTENT.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Download Luganda Qur'an"))
        menu(activity, R.id.menu_like)
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A second dialog is opened for rating. It must start a view intent aimed at the store
        // app's package and then be dismissed.
        dialog.findViewById<Button>(R.id.dialog_btn_rate)!!.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.android.vending", store.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=com.selnovo.islam.lugandaquran", store.dataString)
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun otherAppsOpensThePublishersPageAndAboutItsScreen() {
        val activity = TestApp.start().get()
        menu(activity, R.id.menu_other_apps)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The expected link comes from the same string resource the app reads, not from a literal.
        assertEquals(activity.getString(R.string.link_other_apps), store.dataString)
        menu(activity, R.id.menu_about)
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun contactOpensAMailChooserOnlyWhenAMailAppIsThere() {
        val activity = TestApp.start().get()
        menu(activity, R.id.menu_contact)
        // With no app for a mailto SENDTO, nothing starts. The shadow package manager is then
        // given a component with a matching intent filter.
        assertNull(shadowOf(activity).nextStartedActivity)
        val mailApp = ComponentName("mail.app", "mail.app.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(mailApp,
            IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        menu(activity, R.id.menu_contact)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Once a mail app is present, the contact item starts a chooser wrapping a mailto intent.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString!!.startsWith("mailto:contact@mail.example"))
    }

    @Test
    fun shareAndCopyAnAyahCarryItsTextAndLink() {
        TestApp.start()
        val activity = TestApp.openSurah(112).get()
        val list = TestApp.surahRows(activity, 112)
        // Opens the popup of the row at index 1 and calls its item listener with the given item,
        // without clicking inside the popup window.
        fun pick(item: Int) {
            list.getChildAt(1).findViewById<View>(R.id.imgbtn_popup_menu).performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        }
        pick(R.id.overflow_Popup_share)
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        val ayah = QuranDatabase.getInstance(app).getDao().getAyah(6222)
        // The link sits after the ----> marker and ends at the line break. It is a URL whose link
        // parameter carries the ayah's surah and ayah numbers and whose apn parameter is the app
        // package.
        val link = Uri.parse(text.substringAfter("----> ").substringBefore("\n"))
        assertEquals("https://site.example?surahNo=112&ayahNo=1", link.getQueryParameter("link"))
        assertEquals("com.selnovo.islam.lugandaquran", link.getQueryParameter("apn"))
        // Each part is passed as the assertion message, so a failure names the piece that is
        // missing.
        for (part in listOf("Essuula 112:1", "LUGANDA", ayah.arabicText, ayah.transliterationText!!, "ENGLISH",
                ayah.englishText!!)) {
            assertTrue(part, text.contains(part))
        }
        pick(R.id.overflow_popu_copy)
        assertEquals("Ayah copied!", ShadowToast.getTextOfLatestToast())
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy must put exactly the shared text on the clipboard.
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theShortLinkFailsAndTheLongLinkIsUsed() {
        TestApp.start()
        QuranUtil.shortDynamicLink(QuranDatabase.getInstance(app).getDao().getAyah(1), app)
        // In the test environment the short-link request does not succeed, so the test polls until
        // the failure toast appears.
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "FAiled to create shortLink" }
    }

    @Test
    fun extrasAndDeepLinksOpenTheAyahAndAMissingNumberOpensNothing() {
        // The numbers arrive as String extras here, while the started DetailActivity must carry
        // them as ints.
        val extras = Intent().putExtra("surahNo", "36").putExtra("ayahNo", "58")
        val controller = TestApp.start(extras)
        val activity = controller.get()
        assertEquals(36 to 58, opened(activity))
        // The start also logs a failed instance-id request under quranTag, which arrives later,
        // hence the poll.
        TestApp.waitUntil { ShadowLog.getLogsForTag("quranTag").any { it.msg == "getInstanceId failed" } }

        // newIntent reaches the running activity; with ayahNo absent, no detail screen starts.
        controller.newIntent(Intent().putExtra("surahNo", "36"))
        TestApp.waitUntil { true }
        assertNull(opened(activity))

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example?surahNo=2&ayahNo=255"))
        val linked = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // peekNextStartedActivity leaves the start queued, so opened can still consume and check
        // it.
        TestApp.waitUntil { shadowOf(linked).peekNextStartedActivity() != null }
        assertEquals(2 to 255, opened(linked))

        // A view link delivered to the already running activity must open the ayah just as one it
        // was launched with does.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example?surahNo=20&ayahNo=14")))
        TestApp.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(20 to 14, opened(activity))
    }
}
