/*
 * Supplies the three main tabs: the surah list, duas and the names of Allah, with titles given in
 * the same order. Any position above 2 falls back to the surah list and an empty title, though
 * getCount allows only 3.
 */
package com.selnovo.islam.lugandaquran.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selnovo.islam.lugandaquran.fragments.AllahNamesFragment
import com.selnovo.islam.lugandaquran.fragments.RabbanaFragment
import com.selnovo.islam.lugandaquran.fragments.SurahListFragment

/**
 * With this behaviour only the visible fragment reaches the resumed state.
 */
class MainPagerFragmentAdapter(fm : FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
    override fun getItem(position: Int): Fragment {
        return when(position){
            0 -> SurahListFragment()
            1 -> RabbanaFragment()
            2 -> AllahNamesFragment()
            else -> SurahListFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when(position){
            0 -> "Essuula"
            1 -> "Dua"
            2 -> "Amannya Ga Allah"
            else -> ""
        }
    }

    override fun getCount(): Int {
        return 3
    }
}
