/*
 * Shows a list of Rabbana entries in a RecyclerView, one row per entry with its reference, Arabic,
 * Luganda, transliterated and English text on alternating background colors. The rows read from
 * rabbanaList, which getItemCount, binding and every click index by position. Each holder sends
 * taps two ways: the popup button opens a share/copy menu that fetches the full ayah through
 * viewModel, and any other tap passes the surah and ayah numbers to onSurahClickListener. The
 * Arabic typeface is loaded once per adapter and set on each holder as it is created.
 */
package com.selnovo.islam.lugandaquran.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selnovo.islam.lugandaquran.OnSurahClickListener
import com.selnovo.islam.lugandaquran.QuranViewModel
import com.selnovo.islam.lugandaquran.R
import com.selnovo.islam.lugandaquran.Util.QuranUtil
import com.selnovo.islam.lugandaquran.databinding.RabbanaListitemBinding
import com.selnovo.islam.lugandaquran.datamodels.Rabbana

class RabbanaAdapter(val context: Context?, val onSurahClickListener: OnSurahClickListener, val viewModel: QuranViewModel) : RecyclerView.Adapter<RabbanaAdapter.ViewHolder>(){
    /**
     * Loaded once through the application context and applied in each holder's init, so binding a
     * row never reloads it.
     */
    val typeface = QuranUtil.getArabicTypeface(context?.applicationContext)
    /**
     * Starts empty, so getItemCount returns 0 until a list is assigned, and assigning it does not
     * by itself tell RecyclerView to redraw.
     */
    var rabbanaList: List<Rabbana> = ArrayList()
    override fun getItemCount(): Int {
        return rabbanaList.size
    }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
       val binding = RabbanaListitemBinding.inflate(LayoutInflater.from(parent.context))
       return ViewHolder(binding, onSurahClickListener)
   }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Alternate row backgrounds
        if (position%2 == 0){
            holder.binder.root.setBackgroundColor(ContextCompat.getColor(holder.binder.root.context, R.color.background))
        }else{
            holder.binder.root.setBackgroundColor(Color.WHITE)
        }
        val rabbana = rabbanaList[position]
        // Requires a non-null context, or the !! throws. The ayah_ref format gets the surah number
        // and then the ayah number, for example 2 and 201.
        holder.binder.tvReference.text = String.format(context!!.getString(R.string.ayah_ref), rabbana.surahNumber, rabbana.numberInSurah)
        holder.binder.tvArabicText.text = rabbana.arabicText
        holder.binder.tvLugandaText.text = rabbana.lugandaText
        holder.binder.tvTranstirationText.text = rabbana.transliteration
        holder.binder.tvEnglishText.text = rabbana.engText
    }

    /**
     * Inner, so it can read the adapter's rabbanaList, typeface, viewModel and context.
     */
    inner class ViewHolder(val binder : RabbanaListitemBinding, val clickListener : OnSurahClickListener) : RecyclerView.ViewHolder(binder.root), View.OnClickListener{
        init {
            binder.tvArabicText.typeface = typeface
            // One listener serves both the row and the menu button, and onClick tells them apart
            // by view id.
            binder.root.setOnClickListener(this)
            binder.imgbtnPopupMenu.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Looked up at click time from the holder's current position, not captured at bind, so
            // a recycled holder acts on the item it now shows.
            val rabbana = rabbanaList[adapterPosition]
            when(v?.id){
                R.id.imgbtn_popup_menu->{
                    val menu = PopupMenu(binder.root.context, v)
                    menu.inflate(R.menu.ayah_popup)
                    menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener{
                        override fun onMenuItemClick(item: MenuItem): Boolean {
                            // Runs on every menu item click before the id is checked. Both numbers
                            // must be non-null, or the !! throws.
                            val ayah = viewModel.getAyah(rabbana.surahNumber!!, rabbana.numberInSurah!!)
                            when(item.itemId){
                                R.id.overflow_Popup_share->{
                                    QuranUtil.shareText(context, ayah)
                                    return true
                                }
                                R.id.overflow_popu_copy->{
                                    QuranUtil.copy(context, ayah)
                                    return true
                                }
                                else->{
                                    // Returning false leaves unknown menu items unhandled.
                                    return false
                                }
                            }
                        }
                    })
                    menu.show()
                }

                else->{
                    // Reached for any view other than the popup button, which here is the row
                    // root.
                    clickListener.onSurahClicked(rabbana.surahNumber!!.toInt(), rabbana.numberInSurah!!.toInt())
                }
            }
        }
    }
}
