/*
 * Lists search results in a RecyclerView, numbering rows from 1 and showing each match's HTML text
 * with its surah:ayah reference. Tapping a row opens DetailActivity with that surah and ayah
 * number as extras.
 */
package com.selnovo.islam.lugandaquran.adapters

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selnovo.islam.lugandaquran.DetailActivity
import com.selnovo.islam.lugandaquran.databinding.SearchableListItemBinding
import com.selnovo.islam.lugandaquran.datamodels.Searchable

class SearchAdapter(val context: Context, var list: List<Searchable> = ArrayList()): RecyclerView.Adapter<SearchAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int) {
        val searchable = list[position]
        // Parsed as HTML, so any markup in the text renders as styling instead of appearing as
        // literal tags.
        holder.binder.tvLugaSearched.text = Html.fromHtml(searchable.text)
        // The shown number is 1-based, so position 0 reads "1".
        holder.binder.tvListNumber.text = (position + 1).toString()
        // For surah 2, ayah 255 the label reads "2:255".
        holder.binder.tvRefNoSearched.text = TextUtils.concat(
            searchable.surahNumber.toString() + ":", searchable.numberInSurah.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
       return VH(SearchableListItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class VH(val binder: SearchableListItemBinding): RecyclerView.ViewHolder(binder.root){

        init {
            // Set once per holder. The item is found from adapterPosition when tapped, so a
            // recycled holder opens the result it currently shows.
            binder.root.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    val searchable = list[adapterPosition]
                    val intent = Intent(context, DetailActivity::class.java)
                    // Extras are keyed by plain strings, so these names must match the keys the
                    // receiving activity reads.
                    intent.putExtra("surahNo", searchable.surahNumber)
                    intent.putExtra("ayahNo", searchable.numberInSurah)
                    context.startActivity(intent)
                }
            })
        }

    }
}
