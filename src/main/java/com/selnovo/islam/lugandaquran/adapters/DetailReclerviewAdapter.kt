/*
 * Shows the ayahs of one surah as a scrolling list, and for most surahs adds a bismillah row at
 * the top. The init block loads the surah, its ayah list, the typefaces and the preferences once.
 * onBindViewHolder then fills each row through setText and applies the size and visibility
 * preferences through setPref. Tapping a row highlights it through curSelectedPos. Each row's
 * buttons either toggle a favorite through the abstract hooks that subclasses implement, or open a
 * share and copy menu. Favorite icons depend on favoriteAyahIds, which this adapter reads but
 * never updates itself.
 */
package com.selnovo.islam.lugandaquran.adapters

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.selnovo.islam.lugandaquran.R
import com.selnovo.islam.lugandaquran.Util.QuranUtil
import com.selnovo.islam.lugandaquran.databinding.DetailListItemBinding
import com.selnovo.islam.lugandaquran.datamodels.Ayah
import com.selnovo.islam.lugandaquran.datamodels.Favorite
import com.selnovo.islam.lugandaquran.datamodels.FavoriteAyah
import com.selnovo.islam.lugandaquran.datamodels.ListOfAyahsInSurah
import com.selnovo.islam.lugandaquran.datamodels.Surah

import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The position argument is used only in init, where it is compared against the surah constants to
 * decide whether a bismillah row is inserted.
 */
abstract class DetailReclerviewAdapter(val context: Context, position: Int, var ayahsInSurah: ListOfAyahsInSurah?) : RecyclerView.Adapter<DetailReclerviewAdapter.ViewHolder>() {
    /**
     * Minus one matches no adapter position, so no row is highlighted until the first tap.
     */
    var curSelectedPos = -1
    val colorSelected = ContextCompat.getColor(context, R.color.blue_color)
    val greenColorSelected = ContextCompat.getColor(context, R.color.text_color_green)
    val numberFormat: NumberFormat
    var sura: Surah?
    val ayahs: MutableList<Ayah>?
    var favoriteAyahIds: List<Int?> = ArrayList()
    var typeface: Typeface?
    val engTypeface: Typeface?
    val sharedPreferences: SharedPreferences
    /**
     * Loaded once, and compared by equality with the first ayah so that the bismillah row is not
     * inserted twice.
     */
    val bismillah: Ayah
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DetailListItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Colors are reset to black first because a recycled view may still carry the highlight colors
     * from an earlier row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ayah = ayahs?.get(position)
        holder.binder.tvArabicText.setTextColor(Color.BLACK)
        holder.binder.tvLugandaText.setTextColor(Color.BLACK)
        holder.binder.tvEnglishTanslationText.setTextColor(Color.BLACK)
        holder.binder.tvTransliteration.setTextColor(Color.BLACK)
        holder.binder.tvReference.setTextColor(Color.BLACK)
        if (curSelectedPos == position) {
            holder.binder.tvArabicText.setTextColor(colorSelected)
            holder.binder.tvTransliteration.setTextColor(greenColorSelected)
            holder.binder.tvLugandaText.setTextColor(colorSelected)
            holder.binder.tvEnglishTanslationText.setTextColor(greenColorSelected)
            holder.binder.tvReference.setTextColor(colorSelected)
        }
        // The listener captures the bound position and rebinds both the old and the new row, so
        // the old row loses its highlight and the new one gains it.
        holder.binder.root.setOnClickListener { v: View? ->
            val previousPos = curSelectedPos
            curSelectedPos = position
            notifyItemChanged(previousPos)
            notifyItemChanged(curSelectedPos)
        }
        // Row 0 is treated as bismillah when the surah number is neither 1 nor 9. It hides the
        // reference and both buttons and centers the Arabic text. The else branch restores all of
        // these because views are recycled.
        if (position == 0 &&
                sura?.surahNumber != SURAH_AL_FATIHA &&
                sura?.surahNumber != SURAH_TAUBA) {
            // first item is bismillah
            setText(holder, ayah, position)
            holder.binder.tvReference.visibility = View.GONE
            holder.binder.imgbtnFavoriteMenu.visibility = View.GONE
            holder.binder.imgbtnPopupMenu.visibility = View.GONE
            holder.binder.tvArabicText.gravity = Gravity.CENTER
            setPref(holder.binder)
        } else {
            setText(holder, ayah, position)
            holder.binder.tvReference.visibility = View.VISIBLE
            holder.binder.imgbtnFavoriteMenu.visibility = View.VISIBLE
            holder.binder.imgbtnPopupMenu.visibility = View.VISIBLE
            holder.binder.tvArabicText.gravity = Gravity.START
            setPref(holder.binder)
        }
    }

    /**
     * When the ayah is null the text views keep whatever a previous binding left in them. Only the
     * favorite icon is still set.
     */
    private fun setText(holder: ViewHolder, ayah: Ayah?, listPosition: Int) {
        if (ayah != null) {
            val ref = String.format(context.getString(R.string.ayah_ref),
                    ayah.surahNumber, ayah.numberInSurah)
            holder.binder.tvReference.text = ref
            holder.binder.tvArabicText.text = ayah.arabicText
            holder.binder.tvTransliteration.text = Html.fromHtml(ayah.transliterationText)
            holder.binder.tvLugandaText.text = ayah.lugandaText
            holder.binder.tvEnglishTanslationText.text = ayah.englishText
            // List position 0 always gets an empty juz line, whether it holds the bismillah or a
            // real ayah.
            if (listPosition > 0) {
                val juz = String.format(context.getString(R.string.juz_ayah_ref),
                        ayah.juzNumber, ayah.numberInSurah, ayah.pageNumber)
                holder.binder.tvJuz.text = juz
            } else {
                holder.binder.tvJuz.text = ""
            }
        }
        // The check uses the ayah's global ayahNumber, not its number within the surah.
        if (containsFavorite(ayah?.ayahNumber)) {
            holder.binder.imgbtnFavoriteMenu.setImageResource(R.drawable.ic_action_favorite_full_blue)
        } else {
            holder.binder.imgbtnFavoriteMenu.setImageResource(R.drawable.ic_action_favorite_empty)
        }
    }

    abstract fun updateJuzView(ayah: Ayah?, listPosition: Int)
    /**
     * Neither favorite hook changes favoriteAyahIds here, so the heart icon only changes once new
     * IDs are assigned and the row is rebound.
     */
    abstract fun insertFavoriteAyah(favoriteAyah: FavoriteAyah)
    abstract fun deleteFavoriteAyah(ayahNumber: Int)
    fun containsFavorite(number: Int?): Boolean {
        return favoriteAyahIds.contains(number)
    }

    /**
     * Preferences are reread on every bind, so a changed setting appears as rows rebind. The sizes
     * default to 18 and 20, which TextView treats as sp.
     */
    private fun setPref(binder: DetailListItemBinding) {
        val textSize = sharedPreferences.getInt(context.getString(R.string.pref_sb_text_size), 18)
        val arabicSize = sharedPreferences.getInt(context.getString(R.string.pref_sb_arabic_size), 20)
        val isEng = sharedPreferences.getBoolean(context.getString(R.string.pref_checkbox_eng), false)
        val isTranslitirationHidden = sharedPreferences.getBoolean(context.getString(R.string.pref_checkbox_translitiration), false)
        binder.tvArabicText.textSize = arabicSize.toFloat()
        binder.tvLugandaText.textSize = textSize.toFloat()
        binder.tvEnglishTanslationText.textSize = textSize.toFloat()
        binder.tvTransliteration.textSize = textSize.toFloat()
        // A true value of the English checkbox preference hides the English translation line, and
        // false shows it.
        if (isEng) {
            binder.tvEnglishTanslationText.visibility = View.GONE
        } else {
            binder.tvEnglishTanslationText.visibility = View.VISIBLE
        }
        if (isTranslitirationHidden) {
            binder.tvTransliteration.visibility = View.GONE
        } else {
            binder.tvTransliteration.visibility = View.VISIBLE
        }
    }

    /**
     * A null ayah list yields zero rows.
     */
    override fun getItemCount() = ayahs?.size ?: 0

    /**
     * The holder itself listens for clicks on its two buttons, as registered in its init block.
     */
    inner class ViewHolder(var binder: DetailListItemBinding) : RecyclerView.ViewHolder(binder.root),
            View.OnClickListener, AdapterView.OnItemSelectedListener {
        /**
         * adapterPosition is read at click time, so the ayah matches the row's current place in
         * the list.
         */
        override fun onClick(v: View?) {
            val ayah = ayahs?.get(adapterPosition)
            when (v?.id) {
                R.id.imgbtn_favorite_menu -> {
                    // The Favorite object is only used to read back the ayah number for the
                    // membership check.
                    val favorite = Favorite(ayah?.ayahNumber,
                            Calendar.getInstance().time)
                    if (containsFavorite(favorite.ayahNumber)) {
                        deleteFavoriteAyah(ayah?.ayahNumber!!)
                    } else {
                        if (ayah != null) {
                            // A new favorite stamps the current date and copies the ayah's
                            // identifiers and texts. The Luganda, English and transliteration
                            // texts are asserted non-null.
                            insertFavoriteAyah(FavoriteAyah(Date(), ayah.rowid, ayah.ayahNumber,
                                    ayah.surahNumber, ayah.numberInSurah, ayah.arabicText, ayah.lugandaText!!,
                                    ayah.englishText!!, ayah.transliterationText!!))
                        }
                    }
                }
                R.id.imgbtn_popup_menu -> {
                    val popup = PopupMenu(binder.root.context, v)
                    popup.inflate(R.menu.ayah_popup)
                    // Returning true marks the share or copy item as handled. Any other item
                    // returns false.
                    popup.setOnMenuItemClickListener { item: MenuItem ->
                        when (item.itemId) {
                            R.id.overflow_Popup_share -> {
                                QuranUtil.shareText(context, ayah)
                                true
                            }
                            R.id.overflow_popu_copy -> {
                                QuranUtil.copy(context, ayah)
                                true
                            }
                            else -> false
                        }
                    }
                    popup.show()
                }
            }
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            TODO("Not yet implemented")
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            TODO("Not yet implemented")
        }

        /**
         * Typefaces and listeners are set once per holder rather than on each bind, because they
         * are the same for every row. The Luganda line gets the font loaded from fonts/kitab.ttf.
         */
        init {
            binder.tvLugandaText.typeface = engTypeface
            binder.tvArabicText.typeface = typeface
            binder.imgbtnFavoriteMenu.setOnClickListener(this)
            binder.imgbtnPopupMenu.setOnClickListener(this)
        }
    }

    companion object {
        /**
         * Surah numbers, compared both against the constructor position and against
         * sura.surahNumber.
         */
        val SURAH_AL_FATIHA = 1
        val SURAH_TAUBA = 9
    }

    /**
     * The ayah list is cast to a mutable list so the bismillah can be inserted in place. For
     * example, with position 2 and a list of 286 ayahs, the list grows to 287 items with the
     * bismillah at index 0. An empty or null list is left unchanged.
     */
    init {
        sura = ayahsInSurah?.surah
        ayahs = ayahsInSurah?.ayahList as MutableList<Ayah>?
        numberFormat = NumberFormat.getNumberInstance(Locale("AR"))
        typeface = QuranUtil.getArabicTypeface(context)
        engTypeface = QuranUtil.getArabicTypeface(context, "fonts/kitab.ttf")
        bismillah = QuranUtil.getBismillah(context)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sura != null) {
            if (position != SURAH_AL_FATIHA && position != SURAH_TAUBA) {
                if (ayahs != null && ayahs.isNotEmpty() && bismillah != ayahs[0]) {
                    // surahs other than Al-Fatiha and At-Tauba get bismillah as a new item at position 0
                    ayahs.add(0, bismillah)
                }
            }
        }
    }
}
