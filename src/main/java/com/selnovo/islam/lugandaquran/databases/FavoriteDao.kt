/*
 * Room access for the favorites table: an insert, three ways to remove rows, and two LiveData
 * reads that re-emit whenever the table changes.
 */
package com.selnovo.islam.lugandaquran.databases

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.selnovo.islam.lugandaquran.datamodels.FavoriteAyah

@Dao
interface FavoriteDao {

    /**
     * A row whose key already exists is skipped silently, so favoriting the same verse twice is
     * harmless.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(favorite: FavoriteAyah)

    @Delete
    fun delete(ayah: FavoriteAyah)

    @Query("DELETE FROM favoriteAyahs WHERE ayahNumber IN (:ayahNumber)")
    fun delete(ayahNumber:Int)

    @Query("SELECT ayahNumber, surahNumber, numberInSurah, surahNumberOrder, ayahNumberOrder FROM favoriteayahs ORDER BY surahNumberOrder, ayahNumberOrder")
    fun getFavoriteAyahs(): LiveData<List<FavoriteAyah>>

    /**
     * Uses the same ordering as getFavoriteAyahs, so the ids line up with the full rows.
     */
    @Query("SELECT ayahNumber FROM favoriteayahs ORDER BY surahNumberOrder, ayahNumberOrder")
    fun getFavoriteAyahIds(): LiveData<List<Int>>

    @Query("DELETE FROM favoriteAyahs")
    fun deleteAllFavorites()
}
