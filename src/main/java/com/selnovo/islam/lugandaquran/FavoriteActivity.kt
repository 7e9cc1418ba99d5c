/*
 * Shows the user's saved favorite ayahs in a list fed by a live query on the favorites database,
 * with a toolbar language spinner and a delete-all menu action. Each list the query emits is
 * pushed into the adapter, and the same emission switches between the empty-state text and the
 * spinner plus delete item. onPrepareOptionsMenu reapplies those visibilities from hideDeleteMenu,
 * because the menu can be built before or after the first list arrives. Choosing a spinner entry
 * changes the adapter's languageIndex. Tapping a row opens DetailActivity with the surah and ayah
 * numbers.
 */
package com.selnovo.islam.lugandaquran

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnovo.islam.lugandaquran.adapters.FavoriteListAdapter
import com.selnovo.islam.lugandaquran.databases.FavoriteDao
import com.selnovo.islam.lugandaquran.databases.FavoriteDatabase
import com.selnovo.islam.lugandaquran.databases.QuranViewModelFactory
import com.selnovo.islam.lugandaquran.databinding.ActivityFavoriteBinding
import com.selnovo.islam.lugandaquran.datamodels.FavoriteAyah

class FavoriteActivity : AppCompatActivity(), OnSurahClickListener, AdapterView.OnItemSelectedListener {
    private lateinit var binder: ActivityFavoriteBinding
    private lateinit var favDao: FavoriteDao


    /**
     * menuItemDelete stays null until onPrepareOptionsMenu runs, which is why the observer uses
     * safe calls on it; hideDeleteMenu carries the observer's empty-or-not result over to that
     * menu callback.
     */
    var menuItemDelete: MenuItem? = null
    var hideDeleteMenu = false
    lateinit var viewModel: QuranViewModel
    lateinit var favoriteListAdapter: FavoriteListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = ActivityFavoriteBinding.inflate(layoutInflater)
        setContentView(binder.root)

        setSupportActionBar(binder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setUpToolbarSpinner()

        favDao = FavoriteDatabase.getInstance(applicationContext).getDao()

        val factory = QuranViewModelFactory(this.application)
        viewModel = ViewModelProvider(this, factory).get(QuranViewModel::class.java)


        // The anonymous subclass routes the adapter's delete hook to the DAO; the observed query
        // then emits the shorter list, and that list is what refreshes the adapter.
        favoriteListAdapter = object : FavoriteListAdapter(applicationContext,this@FavoriteActivity) {
            override fun deleteFavorite(fav: FavoriteAyah) {
                favDao.delete(fav)
            }
        }
        binder.favRecycler.apply {
            layoutManager = LinearLayoutManager(this@FavoriteActivity)
            adapter = favoriteListAdapter
        }

         // Each emission replaces the adapter's whole list. For example, deleting the last
         // favorite yields an empty list, so tvFavEmpty shows while the spinner and delete item
         // are hidden.
         favDao.getFavoriteAyahs().observe(this, object : Observer<List<FavoriteAyah>> {
            override fun onChanged(list: List<FavoriteAyah>?) {
                favoriteListAdapter.setAyahList(list!!)

                if (list.isEmpty()) {
                    hideDeleteMenu = true
                    binder.tvFavEmpty.visibility = View.VISIBLE
                    menuItemDelete?.isVisible = false
                    binder.favToolbarSpinner.visibility = View.GONE
                } else {
                    hideDeleteMenu = false
                    menuItemDelete?.isVisible = true
                    binder.tvFavEmpty.visibility = View.GONE
                    binder.favToolbarSpinner.visibility = View.VISIBLE
                }

            }
        })
    }

    /**
     * position indexes the entries of R.array.languages; notifyDataSetChanged rebinds every row so
     * each one reads the new languageIndex.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        favoriteListAdapter.languageIndex = position
        favoriteListAdapter.notifyDataSetChanged()
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

    private fun setUpToolbarSpinner(){
        val spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.languages, R.layout.fav_simple_spinner_lag_item)

        // Specify the layout to use when the list of choices appears
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Apply the adapter to the spinner
        binder.favToolbarSpinner.setAdapter(spinnerAdapter)

        // The activity itself is the listener, so selections arrive in onItemSelected.
        binder.favToolbarSpinner.onItemSelectedListener = this

    }

    /**
     * Reached through OnSurahClickListener, because the activity passes itself to the adapter as
     * that listener.
     */
    override fun onSurahClicked(surahNumber: Int, ayahNumber: Int) {
        val intent = Intent(this,DetailActivity::class.java)
        intent.putExtra("surahNo",surahNumber)
        intent.putExtra("ayahNo",ayahNumber)
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.favorite_menu,menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {

        // Caches the item so later emissions from the favorites query can toggle it directly.
        menuItemDelete = menu?.findItem(R.id.action_delete_all)
        if (hideDeleteMenu){
            menuItemDelete?.isVisible = false
            binder.favToolbarSpinner.visibility = View.GONE
        }else{
            menuItemDelete?.isVisible = true
            binder.favToolbarSpinner.visibility = View.VISIBLE
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The toolbar's up arrow acts as a back press.
            android.R.id.home->{
                onBackPressed()
            }
            R.id.action_delete_all->{
                // Only the positive button clears the favorites; the negative button has no
                // listener and just dismisses the dialog.
                AlertDialog.Builder(this).setMessage("Okakasa oyagala okusangulamu ayah zino?")
                    .setNegativeButton("No",null)
                    .setPositiveButton("Ok", object: DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface?, p1: Int) {
                            favDao.deleteAllFavorites()
                            favDao.deleteAllFavorites()
                            favoriteListAdapter.notifyDataSetChanged()
                        }
                    }).show()
            }

        }
        return super.onOptionsItemSelected(item)
    }
}
