/*
 * Shows saved favorite ayahs in a RecyclerView. Each row has the ayah text in the language picked
 * by languageIndex, a 1-based list number, a surah and ayah reference, and a relative save time.
 * Tapping a row passes its surah and ayah numbers to clickListener. The row's menu button opens a
 * popup to share, copy or delete the ayah. Deleting is left to subclasses through deleteFavorite,
 * and setAyahList replaces the list and redraws every row.
 */
package com.selnovo.islam.lugandaquran.adapters

import android.content.Context
import android.graphics.Color
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selnovo.islam.lugandaquran.OnSurahClickListener
import com.selnovo.islam.lugandaquran.R
import com.selnovo.islam.lugandaquran.Util.QuranUtil
import com.selnovo.islam.lugandaquran.databinding.FavItemBinding
import com.selnovo.islam.lugandaquran.datamodels.FavoriteAyah
import java.util.Date

/**
 * Abstract because a subclass must supply deleteFavorite; languageIndex takes one of the companion
 * constants.
 */
abstract class FavoriteListAdapter(val context: Context, val clickListener: OnSurahClickListener, var languageIndex: Int = 0) : RecyclerView.Adapter<FavoriteListAdapter.VH>() {
    var fLists: List<FavoriteAyah> = listOf()

    companion object {
        const val LUGANDA = 0
        const val ENGLISH = 1
        const val ARABIC = 2
    }

    inner class VH(val binder: FavItemBinding) : RecyclerView.ViewHolder(binder.root), View.OnClickListener{
        init {
            binder.root.setOnClickListener(this)
            binder.imgbtnPopupMenu.setOnClickListener(this)
        }
        override fun onClick(v: View?) {
            // The row and its menu button share this listener, so the view id decides which action
            // runs.
            if (v != null && v.id == R.id.imgbtn_popup_menu)
                // adapterPosition is read at click time, so it points at the row's current item
                // even after the list has changed.
                showPopUp(v, fLists.get(adapterPosition))
            else {
                val fAyah = fLists.get(adapterPosition)
                clickListener.onSurahClicked(fAyah.surahNumber, fAyah.numberInSurah)
            }

        }
        fun showPopUp(view : View, fAyah: FavoriteAyah){
            val menu = PopupMenu(binder.root.context, view)
            menu.inflate(R.menu.favorite_popup_menu)
            menu.setOnMenuItemClickListener {item ->
                when(item.itemId) {
                    R.id.overflow_Popup_share -> {
                        QuranUtil.shareText(context, fAyah)
                        true
                    }
                    R.id.overflow_popu_copy -> {
                        QuranUtil.copy(context, fAyah)
                        true
                    }
                    R.id.overflow_popu_delete -> {
                        deleteFavorite(fAyah)
                        // The toast shows as soon as deleteFavorite returns, whatever that call
                        // did to the list.
                        Toast.makeText(context, "Favorite deleted", Toast.LENGTH_SHORT).show()
                        true
                    }
                    else -> false
                }
            }
            menu.show()
        }
    }

    abstract fun deleteFavorite(fav : FavoriteAyah)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(FavItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return fLists.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val fAyah = fLists.get(position)
        // An index outside 0..2, for example 5, falls back to the Luganda text.
        val text = when (languageIndex) {
            LUGANDA -> fAyah.lugandaText
            ENGLISH -> fAyah.englishText
            ARABIC -> fAyah.arabicText
            else -> fAyah.lugandaText
        }
        holder.binder.tvFavorite.setText(text)
        // Position 0 is shown as "1".
        holder.binder.tvListNumber.setText("${position + 1}")
        holder.binder.tvRef.setText(String.format(context.getString(R.string.ayah_ref),  fAyah.surahNumber, fAyah.numberInSurah))
        holder.binder.tvDateSaved.setText(getTime(fAyah.date))
        // Both branches set a colour so that a recycled row doesn't keep its old background; rows
        // 0, 2, 4 get the themed colour.
        if (position % 2 == 0) {
            holder.binder.root.setBackgroundColor(ContextCompat.getColor(holder.binder.root.context, R.color.background))
        }else{
            holder.binder.root.setBackgroundColor(Color.WHITE)
        }
    }

    fun setAyahList(list : List<FavoriteAyah>) {
        fLists = list
        // Every row is rebound, because the adapter has no per-item diff.
        notifyDataSetChanged()
    }

    /**
     * The date must be non-null, since the !! throws a NullPointerException otherwise; the method
     * is open so subclasses can change the format.
     */
    open fun getTime(date : Date?) : CharSequence {
        val time = date!!.time
        // Times within the last day read as relative spans counted in seconds or larger; older
        // times show their date and time.
        return DateUtils.getRelativeDateTimeString(context, time, DateUtils.SECOND_IN_MILLIS, DateUtils.DAY_IN_MILLIS, 0)
    }
}
