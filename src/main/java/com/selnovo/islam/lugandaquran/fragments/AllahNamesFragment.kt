/*
 * The fragment shows a list of names in a RecyclerView, fed by an observable source from the
 * activity-scoped QuranViewModel. Each list click opens DetailActivity with a surah and ayah
 * number. The view model is obtained in onCreate. The binding exists only from onCreateView
 * onward, so onViewCreated can build the adapter, observe the names and push each new list into
 * the adapter.
 */
package com.selnovo.islam.lugandaquran.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnovo.islam.lugandaquran.DetailActivity
import com.selnovo.islam.lugandaquran.OnSurahClickListener
import com.selnovo.islam.lugandaquran.QuranViewModel
import com.selnovo.islam.lugandaquran.adapters.AllahNameAdapter
import com.selnovo.islam.lugandaquran.databinding.AllahNameRecyclerviewBinding

class AllahNamesFragment : Fragment(), OnSurahClickListener {

    private var _binding: AllahNameRecyclerviewBinding? = null
    /**
     * This stays null until onCreate. The safe calls below then skip observation rather than
     * crash.
     */
    private var viewModel: QuranViewModel? = null

    // This property is only valid after onCreateView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity() means every fragment of the same activity gets this one
        // QuranViewModel instance.
        viewModel = ViewModelProvider(requireActivity()).get(QuranViewModel::class.java)
    }

    override fun onSurahClicked(surahNumber: Int, ayahNumber: Int) {
        // Go to DetailActivity
        activity?.also {
            val detailIntent = Intent(it, DetailActivity::class.java).apply {
                putExtra("surahNo", surahNumber)
                putExtra("ayahNo", ayahNumber)
            }
            it.startActivity(detailIntent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing false leaves attaching the root view to the fragment framework.
        _binding = AllahNameRecyclerviewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Define the Recyclerview Adapter
        val allahNameAdapter = AllahNameAdapter(context, this)
        // Define the RecyclerView LayoutManager
        val layoutManager = LinearLayoutManager(context)
        binding.namesRecyclerview.layoutManager = layoutManager
        binding.namesRecyclerview.adapter = allahNameAdapter

        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so no callback
        // touches the adapter after the view is destroyed.
        viewModel?.AllahNames()?.observe(viewLifecycleOwner, Observer { names ->
            allahNameAdapter.apply {
                nameList = names
                // The whole list is replaced, so the adapter is told that everything changed
                // rather than given item-level updates.
                notifyDataSetChanged()
            }
        })
    }
}
