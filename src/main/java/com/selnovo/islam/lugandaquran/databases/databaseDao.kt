/*
 * Room queries over the verse, surah and rabbana tables: bulk seeding with skip-on-conflict
 * inserts, single-row and page lookups, counts, wipes, LiveData lists for the UI, and LIKE
 * searches, two of which return raw Cursors for search suggestions.
 */
package com.selnovo.islam.lugandaquran.databases

import android.database.Cursor

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.selnovo.islam.lugandaquran.datamodels.Ayah
import com.selnovo.islam.lugandaquran.datamodels.ListOfAyahsInSurah
import com.selnovo.islam.lugandaquran.datamodels.Rabbana
import com.selnovo.islam.lugandaquran.datamodels.Searchable
import com.selnovo.islam.lugandaquran.datamodels.Surah

import java.util.ArrayList

@Dao
interface databaseDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSurahList(list: ArrayList<Surah>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAyahs(ayahs: ArrayList<Ayah>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertRabbanaList(duaList: ArrayList<Rabbana>)

    @Query("SELECT * from lugandasurahmeaningsenglish WHERE number=:number")
    fun getSurah(number:Int): Surah

    @Query("SELECT * from ayah WHERE rowid=:ayahNo")
    fun getAyah(ayahNo:Int): Ayah

    @Query("SELECT * from ayah WHERE surahNumber=:surahNo AND numberInSurah=:ayahNO")
    fun getAyah(surahNo:String, ayahNO:String): Ayah

    /**
     * Excludes the surah's lowest-rowid verse, then returns only the first remaining row sorted by
     * lugandatext, mapped onto ListOfAyahsInSurah.
     */
    @Query("SELECT * from ayah WHERE surahNumber=:surahNo AND rowid>(SELECT rowid FROM ayah WHERE surahNumber=:surahNo ORDER BY rowid LIMIT 1) ORDER BY lugandatext LIMIT 1")
    fun getAyahs(surahNo:Int): ListOfAyahsInSurah

    /**
     * Sorting by surah and then by verse keeps reading order when a page spans two surahs.
     */
    @Query("SELECT * from ayah WHERE pageNumber=:page ORDER BY surahNumber, numberInSurah")
    fun getAyahForPage(page:String): List<Ayah>

    @Query("DELETE FROM ayah")
    fun deleteAllAyahs()

    @Query("DELETE FROM lugandasurahmeaningsenglish")
    fun deleteAllSurahs()

    @Query("DELETE FROM rabbana")
    fun deleteAllRabbana()

    /**
     * WHERE ruqiya keeps only rows whose flag is non-zero, and getRabbanaCount applies the same
     * filter.
     */
    @Query("SELECT * FROM rabbana WHERE ruqiya")
    fun getRabbanaList(): LiveData<List<Rabbana>>

    @Query("SELECT * FROM lugandasurahmeaningsenglish ORDER BY number")
    fun getsurahNames(): LiveData<List<Surah>>

    @Query("SELECT COUNT() FROM lugandasurahmeaningsenglish")
    fun getSurahCount(): Int

    @Query("SELECT COUNT() FROM ayah")
    fun getAyahCount(): Int

    @Query("SELECT COUNT() FROM rabbana WHERE ruqiya")
    fun getRabbanaCount(): Int

    /**
     * text is used as the whole LIKE pattern, so callers must add % wildcards themselves.
     */
    @Query("SELECT * FROM ayah WHERE lugandaText LIKE :text OR englishText LIKE :text")
    fun getSearch(text: String): List<Searchable>

    /**
     * _id and suggest_text_1 are the column names that Android's CursorAdapter and
     * search-suggestion UI read.
     */
    @Query("SELECT rowid AS _id, lugandaText AS suggest_text_1 FROM ayah WHERE lugandaText LIKE :text")
    fun getLugaSuggestions(text: String): Cursor

    @Query("SELECT rowid AS _id, englishText AS suggest_text_1 FROM ayah WHERE englishText LIKE :text")
    fun getEngSuggestions(text: String): Cursor

}
