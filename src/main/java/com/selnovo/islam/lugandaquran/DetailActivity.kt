/*
 * Shows surahs in a swipeable pager under a collapsing app bar, opening at the surah and ayah
 * named in the launching intent. onCreate sets up the binding, adapter and listeners, then
 * handleIntent reads the extras, gives the ayah position to the adapter and selects the page.
 * While a page scrolls, onPageScrolled asks the visible fragment to scroll to curAyahNo and sets
 * the toolbar title. onPageSelected resets curAyahNo to zero, so pages reached by swiping start at
 * their beginning. Buttons and menu items open other activities or helper actions, passing the
 * current surah as a 1-based number.
 */
package com.selnovo.islam.lugandaquran

import android.app.SearchManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.selnovo.islam.lugandaquran.Util.QuranUtil
import com.selnovo.islam.lugandaquran.adapters.DetailPagerAdapter
import com.selnovo.islam.lugandaquran.databinding.ActivityDetailBinding
import com.selnovo.islam.lugandaquran.datamodels.Surah
import com.selnovo.islam.lugandaquran.fragments.DetailFragment
import kotlin.math.abs

class DetailActivity : AppCompatActivity(), ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener {
    private lateinit var viewpager: ViewPager
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var detailPagerAdapter: DetailPagerAdapter
    private lateinit var appBarLayout: AppBarLayout
    /**
     * The 1-based surah number from the intent, or 1 when the extra is missing.
     */
    private var receivedSurahNo = 0
    /**
     * Starts as the intent's 1-based number; after a page is selected it holds the 0-based pager
     * position.
     */
    private var curSurahNo = 0
    /**
     * The ayah that every pager scroll callback scrolls the visible fragment to.
     */
    private var curAyahNo = 0
    private lateinit var binder: ActivityDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binder.root)
        setSupportActionBar(binder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        collapsingToolbarLayout = binder.collapsingToolbarayout
        appBarLayout = binder.appBarLayout
        // The adapter and the pager must both be set before handleIntent runs, because
        // handleIntent configures the adapter and attaches it to the pager.
        detailPagerAdapter = DetailPagerAdapter(supportFragmentManager, this)
        viewpager = binder.detailPagerView
        viewpager.addOnPageChangeListener(this)
        handleIntent(intent)
        buttonsInCollapsingLayoutListener()
        appBarLayout.addOnOffsetChangedListener(this)
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedCollapseLayout)

    }

    private fun buttonsInCollapsingLayoutListener() {
        binder.btnFavorite.setOnClickListener {
            // Start the favorite activity
            val intent = Intent(this, FavoriteActivity::class.java)
            startActivity(intent)
        }

        binder.btnLike.setOnClickListener{
            // Show the rate dialog
            QuranUtil.showRateDialog(this)
        }

        binder.btnMusaf.setOnClickListener {
            // Start MusafActivity at the current surah
            val intent = Intent(this, MusafActivity::class.java)
                .putExtra(SURAH_NUMBER, viewpager.currentItem+1)
            startActivity(intent)
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The title panel fades out as the app bar collapses
        binder.titlePanelLayout.alpha= (1 - abs(verticalOffset.toFloat()/ appBarLayout?.totalScrollRange!!))

    }

    /**
     *  Intent data, surahNo and ayahNo, are extracted then passed along
     *  to the adapter for scrolling to the particular ayah
     */
    private fun handleIntent(intent: Intent?) {
        if(intent!=null){
            // Missing extras fall back to surah 1 and ayah 0.
            receivedSurahNo = intent.getIntExtra(SURAH_NUMBER, 1)
            curAyahNo = intent.getIntExtra(AYAH_NUMBER, 0)
            curSurahNo = receivedSurahNo
            // The ayah position is set on the adapter before the adapter is attached to the pager.
            detailPagerAdapter.ayahPosition = curAyahNo
            viewpager.adapter = detailPagerAdapter
            // Surah 2 maps to page 1.
            viewpager.currentItem = curSurahNo -1 // The surahs in the pager are 0-indexed.
        }
    }

    /**
     * Runs many times during a swipe, and each call asks the fragment to scroll to curAyahNo
     * again.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Get the fragment currently being viewed.
        val detailFragment: DetailFragment = detailPagerAdapter.registeredFragment[position] as DetailFragment
        val surah = detailFragment.getSurah()

        // If surah is not null,
        // scroll to ayahPosition, which might be 0
        if(surah!=null){
            // After a page change curAyahNo is 0, so the newly shown surah scrolls to its start.
            detailFragment.scrollToSurah(curAyahNo)
        }

        // Check if page is not null before invoking function
        setPageTitle(surah)
    }

    override fun onPageSelected(position: Int) {
        curSurahNo =position
        curAyahNo = 0 // Reset to zero to allow scrolling to the beginning of the next Surah
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.detail_menu, menu)
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        // The non-null cast throws if the menu or its search item is missing.
        val searchView = menu?.findItem(R.id.menu_search)?.actionView as SearchView
        // Shows the search field already expanded instead of as an icon.
        searchView.isIconified = false
        // Search queries are sent to SearchableActivity, using the searchable configuration
        // registered for that component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(ComponentName(this,
        SearchableActivity::class.java)))
        return super.onCreateOptionsMenu(menu)
    }

    private fun setPageTitle(surah: Surah?) {
        if(surah!=null){
            // Surah number 2 gives a title of "2. " followed by the transliteration.
            collapsingToolbarLayout.title = TextUtils.concat("${surah.surahNumber}. ", "${surah.translitiration}" )
        }
    }

    /**
     * Each item handled here returns true; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_settings -> {
                val intent =  Intent(this, SettingsActivity::class.java)
                startActivity(intent)
                return true
            }
            android.R.id.home -> {
                // The toolbar's up arrow acts the same as the back button.
                onBackPressed()
                return true
            }
            R.id.action_like_app -> {
                QuranUtil.showRateDialog(this)
                return true
            }
            R.id.action_other_apps -> {
                QuranUtil.goPlayStore(this)
                return true
            }
            R.id.menu_contact -> {
                QuranUtil.sendMail(this)
                return true
            }

            R.id.action_favorite -> {
                // Start FavoriteActivity
                val intent = Intent(this, FavoriteActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.action_about -> {
                // Start AboutActivity
                val intent = Intent(this, AboutActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.action_musaf -> {
                // Start MusafActivity at the current surah
                val intent = Intent(this, MusafActivity::class.java)
                    .putExtra(SURAH_NUMBER, viewpager.currentItem+1)
                startActivity(intent)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object{
        /**
         * Intent extra keys. SURAH_NUMBER carries a 1-based surah number, and AYAH_NUMBER carries
         * the ayah position passed to the adapter.
         */
        const val AYAH_NUMBER = "ayahNo"
        const val SURAH_NUMBER = "surahNo"
    }
}
