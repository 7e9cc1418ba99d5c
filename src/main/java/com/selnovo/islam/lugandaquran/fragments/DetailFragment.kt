/*
 * Shows the ayahs of one surah in a scrolling list and can jump to a chosen ayah. onCreate gets a
 * QuranViewModel, the favorites DAO and a listener for preference changes. onViewCreated builds
 * the list from the two ints in the arguments, hooks up a scroll-to-top button and a floating juz
 * label that follows the first visible row, and pushes the favorite ayah ids from the DAO into the
 * adapter. scrollToSurah and getSurah use the adapter, so they only work after onViewCreated has
 * run with arguments.
 */
package com.selnovo.islam.lugandaquran.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selnovo.islam.lugandaquran.QuranViewModel
import com.selnovo.islam.lugandaquran.adapters.DetailReclerviewAdapter
import com.selnovo.islam.lugandaquran.databases.FavoriteDao
import com.selnovo.islam.lugandaquran.databases.FavoriteDatabase
import com.selnovo.islam.lugandaquran.databases.QuranViewModelFactory
import com.selnovo.islam.lugandaquran.databinding.DetailFragmentRecyclerviewBinding
import com.selnovo.islam.lugandaquran.datamodels.Ayah
import com.selnovo.islam.lugandaquran.datamodels.FavoriteAyah
import com.selnovo.islam.lugandaquran.datamodels.Surah

class DetailFragment : Fragment(), SharedPreferences.OnSharedPreferenceChangeListener {
    private var _binding: DetailFragmentRecyclerviewBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView.
     */
    private val binding: DetailFragmentRecyclerviewBinding get() = _binding!!
    private lateinit var viewModel: QuranViewModel
    private lateinit var recycleviewAdapter: DetailReclerviewAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Index of the ayah to jump to. It is read from the arguments in onViewCreated, used by
     * scrollToSurah, and stays 0 until then.
     */
    private var ayahPosition = 0
    private var activityCompat: AppCompatActivity? = null
    lateinit var favDao: FavoriteDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityCompat = activity as AppCompatActivity
        val factory =
            QuranViewModelFactory(requireActivity().application)
        // Passing this scopes the ViewModel to this fragment, so each DetailFragment gets its own
        // instance built by the factory.
        viewModel = ViewModelProvider(this, factory).get(
            QuranViewModel::class.java
        )
        favDao = FavoriteDatabase.getInstance(requireContext()).getDao()

        // Paired with the unregister call in onDestroy. Changes to any key end up in
        // onSharedPreferenceChanged.
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DetailFragmentRecyclerviewBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearLayoutManager = LinearLayoutManager(view.context)
        // we use scroll up floating action button
        binding.fabScrollTop.setOnClickListener(View.OnClickListener {
            // Posting defers the scroll until pending layout is done. Offset 0 puts item 0 flush
            // with the top.
            binding.detailListview.post( Runnable { linearLayoutManager.scrollToPositionWithOffset(0,0)})
        })
        binding.detailListview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The juz label shows while the user drags and hides once scrolling stops. The
                // settling phase leaves it as it is.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE ->
                        binding.tvJuzDetail.visibility = View.INVISIBLE
                    RecyclerView.SCROLL_STATE_DRAGGING -> binding.tvJuzDetail.visibility = View.VISIBLE
                    RecyclerView.SCROLL_STATE_SETTLING ->
                        return
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: LinearLayoutManager =
                    recyclerView.getLayoutManager() as LinearLayoutManager
                val position = layoutManager.findFirstVisibleItemPosition()
                // The first visible position can have no bound holder, for example -1 when the
                // list is empty, so there is nothing to read.
                if (recyclerView.findViewHolderForLayoutPosition(position) == null) return
                val holderData =
                    recyclerView.findViewHolderForLayoutPosition(position) as DetailReclerviewAdapter.ViewHolder?
                //read first visible position juz_no
                if (holderData!!.binder.tvJuz.getText() == "") {
                    binding.tvJuzDetail.visibility = View.GONE
                } else {
                    binding.tvJuzDetail.setPadding(15, 15, 15, 15)
                    binding.tvJuzDetail.visibility = View.VISIBLE
                    binding.tvJuzDetail
                        .setText(holderData.binder.tvJuz.getText())
                }
            }
        })
        if (arguments != null) {
            val position = requireArguments().getInt(ARG_POSITION)
            ayahPosition = requireArguments().getInt(ARG_AYAH_POSITION)
            val ayahs = viewModel.getAyahs(position)
            // The layout manager, divider and adapter are only attached when arguments exist.
            binding.detailListview.setLayoutManager(linearLayoutManager)
            binding.detailListview.addItemDecoration(
                DividerItemDecoration(
                    activity,
                    linearLayoutManager.orientation
                )
            )
            // The anonymous subclass gives the adapter its favorite insert and delete actions and
            // its juz label updates, each backed by this fragment's DAO and binding.
            recycleviewAdapter = object : DetailReclerviewAdapter(requireContext(), position, ayahs) {
                override fun deleteFavoriteAyah(ayahNumber: Int) {
                    favDao.delete(ayahNumber)
                    Toast.makeText(context, "Deleted!", Toast.LENGTH_SHORT).show()
                }

                override fun insertFavoriteAyah(favoriteAyah: FavoriteAyah) {
                    favDao.insert(favoriteAyah)
                    Toast.makeText(context, "Saved!", Toast.LENGTH_SHORT).show()
                }

                // For juz 1 and ayah 5 this gives "Juz:" + "1 " + "Ayah: 5" = "Juz:1 Ayah: 5". A
                // null ayah yields "null" in both places.
                override fun updateJuzView(ayah: Ayah?, position: Int) {
                    binding.tvJuzDetail.text =
                        TextUtils.concat(
                            "Juz:",
                            ayah?.juzNumber.toString() + " ",
                            "Ayah: " + ayah?.numberInSurah.toString()
                        )
                }
            }
            binding.detailListview.setAdapter(recycleviewAdapter)
        }
        // Observed with the view lifecycle. Each emission replaces the adapter's id list and
        // rebinds every row so the favorite marks match the database.
        favDao.getFavoriteAyahIds().observe(viewLifecycleOwner
        ) { favoriteAyahIds: List<Int> ->
            recycleviewAdapter.favoriteAyahIds = favoriteAyahIds
            recycleviewAdapter.notifyDataSetChanged()
        }
    }

    /*Scrolls the recycler View to show the
    selected ayah*/
    fun scrollToSurah(position: Int) {
        // Marks the ayah at ayahPosition as selected in the adapter, then scrolls it to the top
        // after layout.
        recycleviewAdapter.curSelectedPos = ayahPosition
        binding.detailListview.post(Runnable { linearLayoutManager.scrollToPositionWithOffset(ayahPosition,0) })
    }

    fun getSurah(): Surah? {
        // Returns whatever surah the adapter holds. The adapter must already be initialized.
        return recycleviewAdapter.sura
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Any preference change rebinds all rows so they redraw with the current settings.
        recycleviewAdapter.notifyDataSetChanged()
    }

    companion object {
        const val ARG_POSITION = "position"
        const val ARG_AYAH_POSITION = "ayah_position"

        /**
         * Both ints go into the arguments Bundle so they survive fragment recreation.
         * onViewCreated reads them back under the same keys.
         */
        fun instance(position: Int, ayahPosition: Int): DetailFragment {
            val fragment = DetailFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_POSITION, position)
            bundle.putInt(ARG_AYAH_POSITION, ayahPosition)
            fragment.arguments = bundle
            return fragment
        }
    }
}
