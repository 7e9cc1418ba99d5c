package com.selnovo.islam.lugandaquran

import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.selnovo.islam.lugandaquran.databases.QuranDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstStartFillsTheDatabaseAndShowsTheTabs() {
        val activity = TestApp.start().get()
        val dao = QuranDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao()
        assertEquals(6236, dao.getAyahCount())
        assertEquals(114, dao.getSurahCount())
        val tabs = activity.findViewById<TabLayout>(R.id.main_pager_tab)
        assertEquals(listOf("Essuula", "Dua", "Amannya Ga Allah"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("1.0", TestApp.savedVersion())
        val pager = activity.findViewById<ViewPager>(R.id.main_pager)
        val list = pager.getChildAt(0) as RecyclerView
        TestApp.waitUntil { list.adapter!!.itemCount == 114 }
    }
}
