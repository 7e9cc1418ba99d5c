/*
 * Robolectric tests of favourite ayahs: toggling the heart on a surah row, the favourites screen's
 * order, its language spinner, row menu and delete-all, and what a repeated insert does. Some
 * tests act through the UI using TestApp helpers that start the app and open a surah. Others seed
 * rows directly through favDao and then open FavoriteActivity. Database writes and redraws finish
 * later, so each check that depends on them polls with TestApp.waitUntil instead of asserting at
 * once.
 */
package com.selnovo.islam.lugandaquran

import android.view.View
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.selnovo.islam.lugandaquran.databases.FavoriteDatabase
import com.selnovo.islam.lugandaquran.databases.QuranDatabase
import com.selnovo.islam.lugandaquran.datamodels.FavoriteAyah
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val favDao get() = FavoriteDatabase.getInstance(app).getDao()

    /**
     * Builds a favourite from the ayah row in the Quran database, so its text fields match what
     * the screens show. The surah and ayah numbers go to getAyah as strings, and the date defaults
     * to now.
     */
    private fun favorite(surah: Int, ayah: Int, date: Date = Date()): FavoriteAyah {
        val a = QuranDatabase.getInstance(app).getDao().getAyah(surah.toString(), ayah.toString())
        return FavoriteAyah(date, a.rowid, a.ayahNumber, a.surahNumber, a.numberInSurah, a.arabicText,
            a.lugandaText, a.englishText, a.transliterationText)
    }

    /**
     * LiveData loads only while it has an active observer, so an empty observeForever keeps it
     * active. That observer is never removed, and the wait ends once the first non-null value
     * arrives.
     */
    private fun <T> LiveData<T>.await(): T {
        observeForever { }
        TestApp.waitUntil { value != null }
        return value!!
    }

    /**
     * setup() drives the activity through create to resume and visible() attaches its window, so
     * the RecyclerView lays out rows and childCount counts them.
     */
    private fun openFavorites() = Robolectric.buildActivity(FavoriteActivity::class.java).setup().visible().get()

    private fun rows(activity: FavoriteActivity) = activity.findViewById<RecyclerView>(R.id.fav_recycler)

    /**
     * Reads one TextView from each laid-out child in screen order, so only rows attached at that
     * moment are counted.
     */
    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun theHeartOnAnAyahTogglesItAsAFavourite() {
        TestApp.start()
        val list = TestApp.surahRows(TestApp.openSurah(112).get(), 112)
        // This is a function, not a val, so each call finds the button in the row as it is after
        // the adapter has rebound it.
        fun heart() = list.getChildAt(1).findViewById<ImageButton>(R.id.imgbtn_favorite_menu)
        heart().performClick()
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast())
        // The icon changes only after the save completes, so the test polls the drawable's source
        // resource instead of checking right after the toast.
        TestApp.waitUntil { shadowOf(heart().drawable).createdFromResId == R.drawable.ic_action_favorite_full_blue }
        assertEquals(listOf(6222), favDao.getFavoriteAyahIds().await())
        heart().performClick()
        assertEquals("Deleted!", ShadowToast.getTextOfLatestToast())
        TestApp.waitUntil { shadowOf(heart().drawable).createdFromResId == R.drawable.ic_action_favorite_empty }
    }

    @Test
    fun heartsFollowADeleteMadeOnTheFavouritesScreen() {
        TestApp.start()
        val detail = TestApp.openSurah(112)
        val list = TestApp.surahRows(detail.get(), 112)
        fun heart() = list.getChildAt(1).findViewById<ImageButton>(R.id.imgbtn_favorite_menu)
        heart().performClick()
        TestApp.waitUntil { shadowOf(heart().drawable).createdFromResId == R.drawable.ic_action_favorite_full_blue }
        // The detail screen is paused and stopped but not destroyed. After the restart below, its
        // existing rows must pick up the delete made on the other screen.
        detail.pause().stop()
        val favorites = Robolectric.buildActivity(FavoriteActivity::class.java).setup().visible()
        val toolbar = favorites.get().findViewById<Toolbar>(R.id.toolbar)
        TestApp.waitUntil { rows(favorites.get()).childCount == 1 }
        favorites.get().onOptionsItemSelected(toolbar.menu.findItem(R.id.action_delete_all))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.waitUntil { rows(favorites.get()).childCount == 0 }
        favorites.pause().stop().destroy()
        detail.restart().start().resume()
        TestApp.waitUntil(5_000) { shadowOf(heart().drawable).createdFromResId == R.drawable.ic_action_favorite_empty }
    }

    @Test
    fun favouritesListInSurahThenAyahOrderAndSwitchLanguage() {
        TestApp.start()
        // The rows are inserted out of order. The order asserted below (2:255, then 112:1, then
        // 112:3) therefore shows a sort by surah and then ayah, not insertion order.
        listOf(112 to 3, 2 to 255, 112 to 1).forEach { (s, a) -> favDao.insert(favorite(s, a)) }
        val activity = openFavorites()
        val list = rows(activity)
        TestApp.waitUntil { list.childCount == 3 }
        assertEquals(listOf("2:255", "112:1", "112:3"), texts(list, R.id.tvRef))
        assertEquals(listOf("1", "2", "3"), texts(list, R.id.tv_list_number))
        // With the spinner still at its first entry, the text view of the 112:1 row is empty.
        // Entry 1 fills it with the text checked below, and entry 2 fills it with the ayah's
        // stored arabicText.
        assertEquals("", texts(list, R.id.tvFavorite)[1])
        val spinner = activity.findViewById<Spinner>(R.id.fav_toolbar_spinner)
        spinner.setSelection(1)
        TestApp.waitUntil { texts(list, R.id.tvFavorite)[1] == "Say, \"He is Allah, [who is] One" }
        spinner.setSelection(2)
        TestApp.waitUntil { texts(list, R.id.tvFavorite)[1] == favorite(112, 1).arabicText }
        // Clicking the first row, 2:255, must start an activity that carries both numbers as int
        // extras.
        list.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(2, next.getIntExtra("surahNo", 0))
        assertEquals(255, next.getIntExtra("ayahNo", 0))
    }

    @Test
    fun theRowMenuDeletesAFavourite() {
        TestApp.start()
        favDao.insert(favorite(1, 1))
        favDao.insert(favorite(1, 2))
        val list = rows(openFavorites())
        TestApp.waitUntil { list.childCount == 2 }
        list.getChildAt(0).findViewById<View>(R.id.imgbtn_popup_menu).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup is not clicked through its window; the test calls its item listener directly
        // with the delete item.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.overflow_popu_delete))
        assertEquals("Favorite deleted", ShadowToast.getTextOfLatestToast())
        TestApp.waitUntil { list.childCount == 1 }
        assertEquals(listOf("1:2"), texts(list, R.id.tvRef))
    }

    @Test
    fun deleteAllAsksFirstThenEmptiesTheListAndShowsTheEmptyMessage() {
        TestApp.start()
        favDao.insert(favorite(1, 1))
        val activity = openFavorites()
        val list = rows(activity)
        TestApp.waitUntil { list.childCount == 1 }
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        activity.onOptionsItemSelected(toolbar.menu.findItem(R.id.action_delete_all))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The condition is already true, so this returns without waiting for any change. The count
        // below must still be 1 after the dialog was cancelled.
        TestApp.waitUntil { true }
        assertEquals(1, list.childCount)
        activity.onOptionsItemSelected(toolbar.menu.findItem(R.id.action_delete_all))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.waitUntil { list.childCount == 0 }
        // An empty list also shows the empty message, hides the language spinner and hides the
        // delete-all action.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_fav_empty).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fav_toolbar_spinner).visibility)
        assertFalse(toolbar.menu.findItem(R.id.action_delete_all).isVisible)
    }

    @Test
    fun addingTheSameAyahTwiceKeepsOneRowAndTheDateSurvives() {
        TestApp.start()
        // A fixed time with non-zero milliseconds, so the equality check below would also fail if
        // storage dropped milliseconds.
        val saved = Date(1_700_000_000_123L)
        favDao.insert(favorite(2, 255, saved))
        favDao.insert(favorite(2, 255, Date()))
        val stored = favDao.getFavoriteAyahs().await()
        assertEquals(1, stored.size)
        // One row with the first date: a second insert of the same ayah must neither add a row nor
        // overwrite the saved one.
        assertEquals(saved, stored[0].date)
    }
}
