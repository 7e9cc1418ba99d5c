/*
 * Shows Quran pages in a ViewPager2 and a sliding-up panel with the translation of the ayah the
 * user taps. handleIntent reads a surah and ayah number from the intent, asks the dao for that
 * ayah and opens the pager on its page. ArabicTextAdapter reports taps through contentSelected,
 * which stores the ayah and fills the panel in the language chosen in the spinner. selectedAyah is
 * the shared state: contentSelected sets it, every page change clears it, and the spinner, panel
 * listener and share button all read it.
 */
package com.selnovo.islam.lugandaquran

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.selnovo.islam.lugandaquran.Util.QuranUtil
import com.selnovo.islam.lugandaquran.adapters.ArabicTextAdapter
import com.selnovo.islam.lugandaquran.databases.QuranDatabase
import com.selnovo.islam.lugandaquran.databases.databaseDao
import com.selnovo.islam.lugandaquran.databinding.ActivityMusafBinding
import com.selnovo.islam.lugandaquran.datamodels.Ayah
import com.sothree.slidinguppanel.SlidingUpPanelLayout

/**
 * Serves as both the adapter's tap listener and the spinner's listener, so both paths end in
 * onItemSelected.
 */
class MusafActivity : AppCompatActivity(), ArabicTextAdapter.SlideUpPenelListener, AdapterView.OnItemSelectedListener {
    private lateinit var pageAdapter: ArabicTextAdapter
    private lateinit var dao: databaseDao
    private lateinit var binder: ActivityMusafBinding
    /**
     * The ayah last tapped on the current page; null before any tap and again after each page
     * change.
     */
    private var selectedAyah: Ayah? = null

    /**
     * Surah and ayah the screen opened on, read from the intent in handleIntent.
     */
    private var curSurahNo = 0
    private var curAyahNo = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = ActivityMusafBinding.inflate(layoutInflater)
        setContentView(binder.root)
        setSupportActionBar(binder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Must be set before handleIntent, which queries the dao.
        dao = QuranDatabase.getInstance(applicationContext).getDao()

        // The spinner is ready before any tap, because contentSelected reads its selected
        // position.
        setUpSpinner()

        // Created here but attached to the pager only in handleIntent.
        pageAdapter = ArabicTextAdapter(this, this)

        binder.tvClickedAyah.typeface = QuranUtil.getArabicTypeface(applicationContext, "fonts/kitab.ttf")

        handleIntent(intent)

        binder.slideupPanelLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener{


            override fun onPanelSlide(panel: View?, slideOffset: Float) {

            }

            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?
            ) {
               // The spinner appears only when an ayah is selected, since without one there is no
               // text to switch.
               if (newState == SlidingUpPanelLayout.PanelState.EXPANDED){
                   // show the close icon
                   binder.imgbtnSlideup.setImageDrawable(ContextCompat.getDrawable(this@MusafActivity,
                       R.drawable.ic_action_close))
                   if (selectedAyah!=null){
                       binder.spinnerLagSlection.visibility = View.VISIBLE
                   }
               }else{
                   // show the up arrow
                   binder.spinnerLagSlection.visibility = View.INVISIBLE
                   binder.imgbtnSlideup.setImageDrawable(ContextCompat.getDrawable(this@MusafActivity,
                       R.drawable.ic_action_up_arrow))
               }
            }

        })
        binder.imgbtnSlideup.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The button toggles the panel between expanded and collapsed.
                if (binder.slideupPanelLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED){
                    binder.slideupPanelLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
                }else{
                   binder.slideupPanelLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
                }
            }
        })

        binder.imgbtnShare.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
               // When nothing is selected, the ayah passed is null.
               QuranUtil.shareText(applicationContext, selectedAyah)
            }
        })
    }


    override fun contentSelected(ayah: Ayah) {
        // A height of 100 makes the collapsed panel peek out after a tap; onPageSelected sets it
        // back to 0.
        binder.slideupPanelLayout.panelHeight = 100
        selectedAyah = ayah
        // The text follows the language the spinner shows.
        onItemSelected(null, null, binder.spinnerLagSlection.selectedItemPosition, 0)
        // For surah 2, ayah 255 this reads "Ayah 2 :255".
        binder.tvAyahRefMusaf.text = TextUtils.concat("Ayah ", ayah.surahNumber.toString()+" :", ayah.numberInSurah.toString())
        binder.imgbtnShare.visibility = View.VISIBLE
    }

    fun handleIntent(intent: Intent?){
        val searchResultAyah: Ayah?
        if (intent!=null){
            // A missing surah defaults to 0, and a missing ayah to 1, the start of the surah.
            curSurahNo = intent.getIntExtra(SURAH_NUMBER, 0)
            curAyahNo = intent.getIntExtra(AYAH_NUMBER, 1)
            // The ayah is looked up only to find the page it is on.
            searchResultAyah= dao.getAyah(curSurahNo.toString(),curAyahNo.toString())
           // The adapter is attached before currentItem is set, so the pager has pages to move to.
           binder.viewpager2.adapter = pageAdapter
            searchResultAyah?.apply {
               // pageNumber starts at 1 and pager positions at 0, so page 5 is position 4; if the
               // lookup returns null the pager keeps its current item.
               binder.viewpager2.currentItem = this.pageNumber-1
            }

            // Hides the panel and drops the selection on every page change, so share and the
            // spinner never act on an ayah from another page.
            binder.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binder.slideupPanelLayout.panelHeight = 0
                    binder.tvClickedAyah.text = getString(R.string.arabic_touch_msg)
                    binder.tvAyahRefMusaf.text = ""
                    binder.imgbtnShare.visibility = View.INVISIBLE
                    binder.spinnerLagSlection.visibility = View.INVISIBLE
                    selectedAyah = null
                }
            })
        }
    }

    /**
     * Picks one of the selected ayah's texts by spinner position, using the companion constants,
     * with Luganda for any other position; it does nothing when no ayah is selected, and renders
     * HTML markup in the text.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
if (selectedAyah!=null){
    val translation: String? = when(position){
        LUGANDA-> selectedAyah!!.lugandaText
        ENGLISH-> selectedAyah!!.englishText
        ARABIC-> selectedAyah!!.transliterationText
        else-> selectedAyah!!.lugandaText
    }
    binder.tvClickedAyah.text = Html.fromHtml(translation)

    }
    }

    /**
     * The languages array must list its entries in the order of the LUGANDA, ENGLISH and ARABIC
     * positions 0, 1 and 2.
     */
    private fun setUpSpinner(){
        ArrayAdapter.createFromResource(this, R.array.languages, R.layout.arabic_simple_spinner_item).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binder.spinnerLagSlection.adapter = adapter
        }
        binder.spinnerLagSlection.onItemSelectedListener= this@MusafActivity
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button goes through onBackPressed, so it also collapses an expanded panel first.
        if (item.itemId == android.R.id.home)
            onBackPressed()

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back collapses an expanded panel instead of leaving the screen.
        if (binder.slideupPanelLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED){
            binder.slideupPanelLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }else{
            super.onBackPressed()
        }

    }

    companion object{
        /**
         * Intent extra keys read by handleIntent; the three constants below are spinner positions.
         */
        const val SURAH_NUMBER = "surahNo"
        const val AYAH_NUMBER = "ayahNo"
        const val LUGANDA = 0
        const val ENGLISH = 1
        const val ARABIC = 2
    }
}
