/*
 * Pages through the surahs in a ViewPager with one DetailFragment each, where position + 1 gives
 * the surah number. The ayahPosition passed in reaches only the first fragment created after it is
 * set and is then cleared. registeredFragment tracks live page objects by position:
 * instantiateItem adds them and destroyItem removes them.
 */
package com.selnovo.islam.lugandaquran.adapters

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selnovo.islam.lugandaquran.QuranRepository
import com.selnovo.islam.lugandaquran.fragments.DetailFragment

class DetailPagerAdapter(
    fm: FragmentManager,
    context: Context,
    var ayahPosition: Int = 0
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val surahNumber = position + 1
        val frag = DetailFragment.instance(surahNumber, ayahPosition)
        // For example, an adapter built with ayahPosition 5 gives 5 to whichever fragment getItem
        // creates first, and every later fragment gets 0.
        ayahPosition = 0 // reset that has been assigned so that its not used again
        return frag
    }

    override fun getCount() = QuranRepository.TOTAL_SURAHH

    /**
     * Keyed by pager position; holds only the pages currently instantiated.
     */
    val registeredFragment = SparseArray<Any>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        registeredFragment.delete(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position)
        registeredFragment.put(position, obj)
        return super.instantiateItem(container, position)
    }
}
