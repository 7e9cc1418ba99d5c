/*
 * Robolectric tests of the first and later starts, the settings screen and the about screen.
 * TestApp.start fills the database on launch and waits until it is done. The tests check that a
 * start with the version name stored in default shared preferences skips the filling, while a
 * start with an older stored name fills again.
 */
package com.selnovo.islam.lugandaquran

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SeekBarPreference
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.selnovo.islam.lugandaquran.databases.QuranDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstStartFillsTheDatabaseAndShowsTheTabs() {
        val activity = TestApp.start().get()
        val database = QuranDatabase.getInstance(RuntimeEnvironment.getApplication())
        // getInstance is expected to return one database whichever context it is given.
        assertSame(database, QuranDatabase.getInstance(activity))
        val dao = database.getDao()
        // The full Quran: 6236 ayahs in 114 surahs.
        assertEquals(6236, dao.getAyahCount())
        assertEquals(114, dao.getSurahCount())
        val tabs = activity.findViewById<TabLayout>(R.id.main_pager_tab)
        assertEquals(listOf("Essuula", "Dua", "Amannya Ga Allah"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The first start stores the version name, 1.0 here, which later starts compare against.
        assertEquals("1.0", TestApp.savedVersion())
        val pager = activity.findViewById<ViewPager>(R.id.main_pager)
        val list = pager.getChildAt(0) as RecyclerView
        TestApp.waitUntil { list.adapter!!.itemCount == 114 }
    }

    @Test
    fun aSecondStartWithTheSameVersionSkipsTheFilling() {
        TestApp.start()
        // Built without TestApp.start's wait, so a progress bar already gone right after setup
        // shows that no filling started.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.GONE, again.findViewById<View>(R.id.progress_bar).visibility)
        assertEquals(3, again.findViewById<TabLayout>(R.id.main_pager_tab).tabCount)
    }

    @Test
    fun aNewVersionNameFillsAgainOverTheFilledDatabase() {
        TestApp.start()
        // commit writes synchronously, so the next start reads 0.9 and fills again. The ayah count
        // staying at 6236 shows that the refill did not add rows on top of the old ones.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(MainActivity.PREF_VERSION_NAME, "0.9").commit()
        val again = TestApp.start().get()
        assertEquals(3, again.findViewById<TabLayout>(R.id.main_pager_tab).tabCount)
        assertEquals("1.0", TestApp.savedVersion())
        assertEquals(6236, QuranDatabase.getInstance(again).getDao().getAyahCount())
    }

    @Test
    fun settingsShowTheFourPreferencesAndStoreUnderTheReadKeys() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = settings.supportFragmentManager.fragments.single() as PreferenceFragmentCompat
        assertEquals(4, fragment.preferenceScreen.preferenceCount)
        fragment.findPreference<SeekBarPreference>(settings.getString(R.string.pref_sb_arabic_size))!!.value = 26
        fragment.findPreference<CheckBoxPreference>(settings.getString(R.string.pref_checkbox_translitiration))!!
            .isChecked = true
        val prefs = PreferenceManager.getDefaultSharedPreferences(settings)
        // Reading back with literal key names checks that the preference string resources hold
        // these keys. The defaults 20 and false differ from the values just set.
        assertEquals(26, prefs.getInt("pref_sb_arabic_size", 20))
        assertTrue(prefs.getBoolean("pref_checkbox_translitiration", false))
    }

    @Test
    fun aboutShowsTheVersion() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val text = (about.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text
        assertTrue(text.contains("Version 1.0"))
    }
}
