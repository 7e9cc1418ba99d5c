/*
 * Builds its RecyclerView in code in onCreateView. In onViewCreated it attaches an adapter whose
 * clicks go to the activity, then feeds that adapter each list the view model emits. onCreate runs
 * before onViewCreated, so viewModel is set by the time it is observed.
 */
package com.selnovo.islam.lugandaquran.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnovo.islam.lugandaquran.OnSurahClickListener
import com.selnovo.islam.lugandaquran.QuranViewModel
import com.selnovo.islam.lugandaquran.adapters.MainRecylcerviewAdapter

/**
 * The first tab: the 114 surahs; a tap goes to the host activity, which opens the surah.
 */
class SurahListFragment : Fragment() {
    private lateinit var viewModel: QuranViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-scoped, like the other tabs, so the list comes from the database MainActivity filled.
        viewModel = ViewModelProvider(requireActivity()).get(QuranViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // There is no layout file: this RecyclerView is the whole fragment view, which is why
        // onViewCreated can cast the view straight back to RecyclerView.
        return RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must implement OnSurahClickListener; any other host fails here with
        // ClassCastException.
        val adapter = MainRecylcerviewAdapter(requireActivity() as OnSurahClickListener)
        (view as RecyclerView).adapter = adapter
        // Observing with viewLifecycleOwner ends updates when the view is destroyed. Each emission
        // replaces the whole list and redraws every row.
        viewModel.getSurahList().observe(viewLifecycleOwner) { surahs ->
            adapter.surahList = surahs
            adapter.notifyDataSetChanged()
        }
    }
}
