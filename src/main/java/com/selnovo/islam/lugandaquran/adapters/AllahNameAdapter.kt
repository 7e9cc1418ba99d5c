/*
 * Shows a list of AllahName entries in a RecyclerView, each row with Arabic, transliterated,
 * English and Luganda titles, an id and a surah:ayah reference. A tap on a row sends that
 * reference to the supplied OnSurahClickListener. Both binding and tapping read from nameList, and
 * rows alternate between two background colours by position.
 */
package com.selnovo.islam.lugandaquran.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selnovo.islam.lugandaquran.OnSurahClickListener
import com.selnovo.islam.lugandaquran.R
import com.selnovo.islam.lugandaquran.Util.QuranUtil
import com.selnovo.islam.lugandaquran.databinding.AllahNameListItemBinding
import com.selnovo.islam.lugandaquran.datamodels.AllahName

class AllahNameAdapter(val context: Context?, val onSurahClickListener: OnSurahClickListener) :
    RecyclerView.Adapter<AllahNameAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not refresh the rows on its own; the caller has to notify the
     * adapter after the assignment.
     */
    var nameList: List<AllahName> = ArrayList()
    /**
     * Loaded once per adapter and shared by every holder; a null context passes null on.
     */
    val typeface = QuranUtil.getArabicTypeface(context?.applicationContext)

    inner class ViewHolder(
        val binder: AllahNameListItemBinding,
        val clickListener: OnSurahClickListener
    ) : RecyclerView.ViewHolder(binder.root) {

        // The typeface and click handler are set once per holder, not on every bind. The click
        // looks up the item at the holder's current adapterPosition, so a recycled row reports the
        // item it shows now. surahNo and ayahNo are passed to TextUtils.concat, so they are text,
        // and toInt throws NumberFormatException if either is not numeric.
        init {
            binder.tvArabic.typeface = typeface
            binder.root.setOnClickListener {
                val name = nameList.get(adapterPosition)
                clickListener.onSurahClicked(name.surahNo.toInt(), name.ayahNo.toInt())
            }
        }
    }

    override fun getItemCount() = nameList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binder = AllahNameListItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binder, onSurahClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = nameList.get(position)
        holder.binder.tvArabEng.text = item.arabicLuga
        holder.binder.tvEnglish.text = item.engTitle
        // For example, surahNo "2" and ayahNo "255" give "Q: 2:255".
        holder.binder.tvAyahRef.text = TextUtils.concat("Q: ", item.surahNo, ":", item.ayahNo)
        // Strips whitespace from both ends; the result is the same as trim().
        holder.binder.tvLuganda.text = item.lugaTitle.trimEnd().trimStart()
        holder.binder.tvArabic.text = item.arabicTitle
        holder.binder.tvNameId.text = item.id

        // Even positions get background and odd ones get background_yellow. Both branches set a
        // colour, so a recycled view never keeps the previous row's colour.
        if (position % 2 == 0) {
            holder.binder.root
                .setBackgroundColor(ContextCompat.getColor(holder.binder.root.context, R.color.background))
        } else {
            holder.binder.root
                .setBackgroundColor(ContextCompat.getColor(holder.binder.root.context, R.color.background_yellow))
        }
    }
}
