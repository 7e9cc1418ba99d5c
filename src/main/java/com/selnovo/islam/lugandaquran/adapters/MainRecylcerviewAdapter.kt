/*
 * Shows the list of surahs. Each row gives the number, the Arabic name in the Arabic typeface, the
 * transliteration, the ayah count, the Luganda name and the revelation type. Even rows get a
 * drawable background and odd rows get white. A tap reports the row position plus one as the surah
 * number, so surahList has to stay in surah order starting at surah 1.
 */
package com.selnovo.islam.lugandaquran.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selnovo.islam.lugandaquran.OnSurahClickListener
import com.selnovo.islam.lugandaquran.R
import com.selnovo.islam.lugandaquran.Util.QuranUtil
import com.selnovo.islam.lugandaquran.databinding.SurahlistItemBinding
import com.selnovo.islam.lugandaquran.datamodels.Surah

class MainRecylcerviewAdapter(val onSurahClickListener: OnSurahClickListener) : RecyclerView.Adapter<MainRecylcerviewAdapter.ViewHolder>() {
    /**
     * Assigning this property does not by itself redraw any rows.
     */
    var surahList : List<Surah> = ArrayList<Surah>()

    class ViewHolder(var binder :SurahlistItemBinding, clickListener: OnSurahClickListener, surahs : List<Surah>) : RecyclerView.ViewHolder(binder.root) {

        init {
            // The typeface is set once per holder, not on every bind.
            binder.tvArabicName.typeface = QuranUtil.getArabicTypeface(binder.root.context)
            binder.root.setOnClickListener({
                // Row 0 reports surah 1, and row 113 reports surah 114.
                clickListener.onSurahClicked(adapterPosition + 1)
            })
        }

        fun setText(surah : Surah){
            binder.tvSuraNo.setText(surah.surahNumber.toString())
            binder.tvArabicName.setText(surah.arabicName)
            binder.tvNameTranslitiration.setText(surah.translitiration)
            // The ayah count fills the placeholder in the erina_ayah format string.
            binder.tvVerseTotal.setText (String.format(binder.root.context.getString(R.string.erina_ayah), surah.numberOfAyahs))
            binder.tvLugaName.setText(surah.lugandaName)
            binder.tvCity.setText(surah.revelationType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(SurahlistItemBinding.inflate(inflater), onSurahClickListener, surahList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setText(surahList.get(position))
        // Both branches set a background so that a recycled row doesn't keep the other style.
        if (position % 2 == 0) {
            holder.binder.root.setBackgroundResource(R.drawable.surahs_bg_odd)
        }else{
            holder.binder.root.setBackgroundColor(Color.WHITE)
        }
    }

    override fun getItemCount(): Int {
        return surahList.size
    }
}
