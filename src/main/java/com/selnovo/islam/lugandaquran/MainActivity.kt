/*
 * Shows the app's main screen once the database matches the installed build. On launch it compares
 * the installed version name with the one saved in shared preferences. When they differ, it has
 * QuranViewModel repopulate the database and waits for that to finish before building the tabbed
 * pager; otherwise it builds the pager at once. After setup it requests an instance-ID token only
 * to log it. Intent extras, dynamic links, menu items and surah clicks all converge on
 * showDetailActivity, which opens DetailActivity with integer surah and ayah numbers. Both
 * handleIntent and parseDynamicLinks read the activity's current intent.
 */
package com.selnovo.islam.lugandaquran

import android.app.SearchManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.iid.FirebaseInstanceId
import com.selnovo.islam.lugandaquran.Util.QuranUtil
import com.selnovo.islam.lugandaquran.adapters.MainPagerFragmentAdapter
import com.selnovo.islam.lugandaquran.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity(), OnSurahClickListener {
    /**
     * Assigned first in onCreate, before start or the options menu touch any view through it.
     */
    private lateinit var binder: ActivityMainBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binder.root)
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)!!
        val newVersionName = packageManager.getPackageInfo(packageName, 0).versionName
        val oldVersionName = prefs.getString(PREF_VERSION_NAME, "")
        // Repopulate the database whenever the installed version changes
        if (newVersionName != oldVersionName) {
            val model = ViewModelProvider(this).get(QuranViewModel::class.java)
            model.populateDb()
            // The observer runs on each emission of isdbPopulated. The UI is built and the new
            // version name saved only on true, so the progress bar stays visible until population
            // succeeds.
            model.isdbPopulated.observe(this, {
                if (it) {
                    start()
                    prefs.edit().putString(PREF_VERSION_NAME, newVersionName).apply()
                    Toast.makeText(
                        this,
                        "versionName: " + prefs.getString(PREF_VERSION_NAME, ""),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Writing the old name back keeps the versions unequal, so the next launch
                    // tries populating again.
                    prefs.edit().putString(PREF_VERSION_NAME, oldVersionName).apply()

                }
            })
        } else {
            start()
        }
    }

    /**
     * Needs binder set and the content view in place. It hides the progress bar, installs the
     * toolbar, links the pager to its tabs and finally handles the intent that launched the
     * activity.
     */
    private fun start() {
        binder.progressBar.visibility = View.GONE
        setSupportActionBar(binder.toolbar)
        binder.mainPager.adapter = MainPagerFragmentAdapter(supportFragmentManager)
        binder.mainPagerTab.setupWithViewPager(binder.mainPager)
        //get fcm token
        FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // A failed token request is only logged; the listener is asynchronous, so
                        // handleIntent below runs regardless of its outcome.
                        Log.w("quranTag", "getInstanceId failed", task.exception)
                        return@OnCompleteListener
                    }

                    // Get new Instance ID token
                    val token = task.result?.token

                    // Log
                    Log.d("QuranTag", token)
                })
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Must precede handleIntent because parseDynamicLinks reads the activity's intent
        // property, not this parameter; without it the previous intent would be parsed.
        setIntent(intent)
        handleIntent(intent)
    }

    /*
    Opens the requested ayah when the intent extras carry one
     */
    private fun handleIntent(intent: Intent?) {
        val data = intent?.extras
        parseDynamicLinks()
        Log.d("dddd", "in handleItent")
        // Both keys are required. Their string values are turned into Ints later, so extras of "2"
        // and "255" open surah 2, ayah 255.
        if (data != null && (data.containsKey("surahNo") && data.containsKey("ayahNo"))) {
            val surahNo = data.getString("surahNo")
            val ayahNo = data.getString("ayahNo")
            Log.d("dddd", "in parsing data $surahNo $ayahNo")
            showDetailActivity(surahNo, ayahno = ayahNo)
        }

    }

    /*
    received from deeplink
     */
    fun parseDynamicLinks() {
        // Resolves asynchronously, and the listener acts only when a pending link exists. The
        // numbers come from the intent's data URI query, e.g. surahNo=2&ayahNo=255.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener { pendingDynamicLinkData ->
            if (pendingDynamicLinkData == null) return@addOnSuccessListener
            val deepLink = intent?.data
            if (deepLink != null) {
                val surahNumber = deepLink.getQueryParameter("surahNo")
                val ayahNumber = deepLink.getQueryParameter("ayahNo")
                showDetailActivity(surahNumber, ayahno = ayahNumber)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        //search
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        // Expanded from the start, and its queries are delivered to SearchableActivity through
        // that activity's searchable info.
        val searchView = menu?.findItem(R.id.menu_search)?.actionView as SearchView
        searchView.isIconified = false
        searchView.setSearchableInfo(searchManager.getSearchableInfo(ComponentName(this, SearchableActivity::class.java)))
        searchView.isSubmitButtonEnabled = false
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_like -> QuranUtil.showRateDialog(this)
            R.id.menu_contact -> QuranUtil.sendMail(this)
            R.id.menu_other_apps -> QuranUtil.goPlayStore(this)
            R.id.menu_about -> startActivity(Intent(this, AboutActivity::class.java))
            R.id.menu_jumpTo -> QuranUtil.jumpTo(this, this)
            R.id.menu_kursiyu -> showDetailActivity(QuranUtil.AYATUL_QULSIYYU_SURAH_NO.toString(),
                                                    QuranUtil.AYATUL_QULSIYYU_AYAH_NO.toString())
        }
        // Items handled above still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item)
    }


    override fun onSurahClicked(surahNumber: Int, ayahNumber: Int) {
        showDetailActivity(surahNumber.toString(), ayahNumber.toString())
    }


    private fun showDetailActivity(surahno: String?, ayahno: String?) {

        // If either value is null, nothing opens. toInt throws NumberFormatException on text that
        // is not an integer.
        if (surahno != null && ayahno != null) {
            val detailIntent = Intent(this, DetailActivity::class.java)
            detailIntent.putExtra("surahNo", surahno.toInt())
            detailIntent.putExtra("ayahNo", ayahno.toInt())
            startActivity(detailIntent)
        }

    }

    companion object {
        /**
         * Preference key for the version name that last completed database population.
         */
        const val PREF_VERSION_NAME = "version_name"
    }
}
