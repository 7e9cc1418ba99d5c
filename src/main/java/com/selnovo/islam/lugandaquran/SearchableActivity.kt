/*
 * Activity that serves search intents. ACTION_SEARCH runs the query through the view model and
 * lists the hits in a RecyclerView. ACTION_VIEW, for example from a chosen suggestion, looks up
 * the ayah named by the URI's last path segment, opens DetailActivity for it and closes itself.
 * onNewIntent sends intents for an existing instance down the same path.
 */
package com.selnovo.islam.lugandaquran

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnovo.islam.lugandaquran.adapters.SearchAdapter
import com.selnovo.islam.lugandaquran.databases.QuranViewModelFactory
import com.selnovo.islam.lugandaquran.databinding.ActivitySearchableBinding

class SearchableActivity : AppCompatActivity() {
    private lateinit var viewModel: QuranViewModel

    lateinit var mAdapter: SearchAdapter
    lateinit var binder: ActivitySearchableBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = ActivitySearchableBinding.inflate(layoutInflater)
        setContentView(binder.root)
        setSupportActionBar(binder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = ViewModelProvider(this, QuranViewModelFactory(application)).
            get(QuranViewModel::class.java)

        mAdapter = SearchAdapter(this)
        binder.searchListview.apply {
            val manager = LinearLayoutManager(this@SearchableActivity)
            layoutManager = manager
            addItemDecoration(
                DividerItemDecoration(this@SearchableActivity, manager.orientation))
            adapter = mAdapter
        }
        // Must come after the adapter is set, because handleIntent writes results into mAdapter.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?){
        val intentAction = intent?.action
        if(Intent.ACTION_SEARCH == intentAction){
            val query = intent?.getStringExtra(SearchManager.QUERY)
            if (query != null) {
                // The search runs synchronously on the main thread. The title then shows the hit
                // count, for example "Search result: 12".
                val result = viewModel.getPagedSearch(query)
                mAdapter.list = result
                mAdapter.notifyDataSetChanged()
                supportActionBar?.title = "Search result: ${result.size}"
            }
        }
        else if(Intent.ACTION_VIEW == intentAction){
            val data = intent?.data
            if(data != null){
                // A URI ending in /42 gives "42", which is looked up by its overall ayah number. A
                // non-numeric segment makes toInt throw.
                val suggestedAyahNo = data.lastPathSegment
                if(suggestedAyahNo != null){
                    val ayah = viewModel.getAyah(suggestedAyahNo.toInt())
                    // Shadows the incoming intent. DetailActivity receives the ayah's surah number
                    // and its number within the surah.
                    val intent = Intent(this@SearchableActivity, DetailActivity::class.java)
                    intent.putExtra("surahNo", ayah.surahNumber)
                    intent.putExtra("ayahNo", ayah.numberInSurah)
                    startActivity(intent)
                    // Finishing keeps this activity out of the back stack behind the detail
                    // screen.
                    finish()
                }

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The home button acts as back, and super is still called afterwards.
            android.R.id.home ->{onBackPressed()}
        }
        return super.onOptionsItemSelected(item)
    }
}
