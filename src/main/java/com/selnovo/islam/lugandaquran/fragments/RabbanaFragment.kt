/*
 * Lists rabbana entries and opens the detail screen for the one tapped. The list comes from a
 * QuranViewModel scoped to the host activity and is observed as LiveData. Each emission replaces
 * the adapter's data. The fragment passes itself to the adapter as the click listener, so taps
 * arrive in onSurahClicked, which starts DetailActivity with the surah and ayah numbers. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.selnovo.islam.lugandaquran.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.selnovo.islam.lugandaquran.DetailActivity
import com.selnovo.islam.lugandaquran.OnSurahClickListener
import com.selnovo.islam.lugandaquran.QuranViewModel
import com.selnovo.islam.lugandaquran.adapters.RabbanaAdapter
import com.selnovo.islam.lugandaquran.databinding.RabbanaRecyclerviewBinding
import com.selnovo.islam.lugandaquran.datamodels.Rabbana

class RabbanaFragment : Fragment(), OnSurahClickListener {
    private var _binding: RabbanaRecyclerviewBinding? = null
    private val binding: RabbanaRecyclerviewBinding get() = _binding!!

    private lateinit var viewModel: QuranViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so fragments of the same activity share this instance.
        viewModel =
            ViewModelProvider(requireActivity()).get(QuranViewModel::class.java)
    }

    override fun onSurahClicked(surahNumber: Int, ayahNumber: Int) {
        //now go to the activity at that position
        val activity = activity
        // When the fragment is not attached there is no activity to start from, and the tap is
        // ignored.
        if (activity != null) {
            val intent = Intent(activity, DetailActivity::class.java)
            // The numbers travel as extras under the keys "surahNo" and "ayahNo".
            intent.putExtra("surahNo", surahNumber)
            intent.putExtra("ayahNo", ayahNumber)
            activity.startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Uses the fragment's own layoutInflater rather than the inflater parameter.
        _binding = RabbanaRecyclerviewBinding.inflate(layoutInflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(view.context)
        binding.rabbanaListview.setLayoutManager(layoutManager)
        // This fragment is passed as the click listener, which routes row taps to onSurahClicked.
        val adapter = RabbanaAdapter(context, this, viewModel)
        binding.rabbanaListview.adapter = adapter
        // Observed with the view lifecycle so updates stop after the view is destroyed.
        viewModel.rabbanaList().observe(viewLifecycleOwner
        ) { rabbanas: List<Rabbana> ->
            adapter.rabbanaList = rabbanas
            // The whole list is replaced, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. Reading binding after this throws until onCreateView runs
        // again.
        _binding = null
    }
}
