/*
 * Wraps a database DAO and the app's bundled assets. Read methods pass straight through to the
 * DAO. populateDb fills the database from three JSON assets on a background pool. Each insert
 * helper opens an asset, parses it with Gson into rows of string arrays, maps each row by column
 * position into an entity, inserts the batch and returns the table's row count. surahList and
 * rabbana are the DAO's LiveData queries, taken once at construction, and allahNameList is parsed
 * from XML eagerly in the constructor.
 */
package com.selnovo.islam.lugandaquran

import android.app.Application
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selnovo.islam.lugandaquran.databases.databaseDao
import com.selnovo.islam.lugandaquran.datamodels.AllahName
import com.selnovo.islam.lugandaquran.datamodels.Ayah
import com.selnovo.islam.lugandaquran.datamodels.ListOfAyahsInSurah
import com.selnovo.islam.lugandaquran.datamodels.Rabbana
import com.selnovo.islam.lugandaquran.datamodels.Searchable
import com.selnovo.islam.lugandaquran.datamodels.Surah
import com.selnovo.islam.lugandaquran.datamodels.fromJsonToList
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class QuranRepository(val dao: databaseDao, val application: Application){
    val surahList: LiveData<List<Surah>> = dao.getsurahNames()

    val rabbana: LiveData<List<Rabbana>> = dao.getRabbanaList()
    /**
     * Parsed synchronously on whatever thread constructs the repository.
     */
    val allahNameList: ArrayList<AllahName> = XmlHandler.parserNameXml(application.applicationContext)
    /**
     * Each populateDb call submits a single task, so one call uses one thread of this pool.
     */
    private var executor: ExecutorService = Executors.newFixedThreadPool(3)

    fun getSearched(term: String): List<Searchable> {
            return dao.getSearch(term)
    }

    fun getAyahForPage(pageNo: Int): List<Ayah> {
        // The DAO takes the page number as a string, so page 5 is passed as "5".
        return dao.getAyahForPage(pageNo.toString())
    }

     fun getSurah(suraNo: Int): Surah {
        return dao.getSurah(suraNo)
    }
     fun getAyahs(surahNo: Int): ListOfAyahsInSurah {
        return dao.getAyahs(surahNo)
    }

    fun getAyah(surahNo: String, ayahNO: String): Ayah {
        return dao.getAyah(surahNo, ayahNO)
    }

    fun getAyah(ayahNo: Int): Ayah {
        return  dao.getAyah(ayahNo)
    }

    /**
     * The callback runs on the executor's worker thread, not the main thread. Only
     * NumberFormatException-free, well-formed rows reach the result: a bad row throws outside the
     * IOException catch, and the callback is then never called.
     */
    fun populateDb(callback: (Result) -> Unit){
        executor.execute{
            // Inserts run in this order; only the ayah count decides the result, and the surah and
            // rabbana counts are discarded.
            val count = insertAllAyahs()
            insertSurahNames()
            insertRabbana()

            // success only when every ayah made it into the database
            val result = if(count == TOTAL_AYAHS){
                // For example, a count of 6236 gives Success(6236); any other count, including 0
                // from a missing asset, gives Error.
                Result.Success(count)
            }else{
                Result.Error(Exception("Quran database insert failed!"))
            }
            callback(result)
        }


    }

    /**
     * Returns the table's total count after insertion, not the number inserted by this call, so
     * rows already present also count toward TOTAL_AYAHS.
     */
    fun insertAllAyahs(): Int {
        try {
            val br = BufferedReader(InputStreamReader(application.assets.open("json/ayahs.json")))
            // Lenient parsing is used here only; the surah and rabbana assets use a default Gson.
            val gson = GsonBuilder().setLenient().create()
            // use closes the reader even if parsing throws.
            val fromJson = br.use { gson.fromJson(it, fromJsonToList::class.java) }
            val dbList: ArrayList<Ayah> = ArrayList()
            for(item: Array<String> in fromJson.rows){
                // Each row needs at least 14 columns. Columns 0–8 must parse as Int, column 9 is
                // replaced by false, and in column 12 every single quote becomes a double quote,
                // so 'a' becomes "a".
                val obj = Ayah(
                    item[0].toInt(),
                    item[1].toInt(),
                    item[2].toInt(),
                    item[3].toInt(),
                    item[4].toInt(),
                    item[5].toInt(),
                    item[6].toInt(),
                    item[7].toInt(),
                    item[8].toInt(),
                    false,
                    item[10],   //pos 9 is not included
                    item[11],
                    item[12].replace('\'', '\"'),
                    item[13]
                )

                dbList.add(obj)
            }

            dao.insertAyahs(dbList)
            return dao.getAyahCount()
        }catch (e: IOException){
            e.printStackTrace()
            // A missing or unreadable asset yields 0, which populateDb reports as Error.
            return 0
        }
    }

    private fun insertSurahNames(): Int {
        try {
            val br = BufferedReader(InputStreamReader(application.assets.open("json/surah.json")))
            val gson = Gson()
            val fromJson = br.use { gson.fromJson(it, fromJsonToList::class.java) }

            val dbList: ArrayList<Surah> = ArrayList()
            for(item: Array<String> in fromJson.rows){
                // A surah row needs 7 columns, with an integer in column 0 and strings in columns
                // 1–6.
                val obj = Surah(item[0].toInt(), item[1], item[2], item[3], item[4],
                item[5], item[6])
                dbList.add(obj)
            }
            dao.insertSurahList(dbList)
            return dao.getSurahCount()

        }catch (e: IOException){
            e.printStackTrace()
            return 0
        }
    }

    private fun insertRabbana(): Int {
        try {
            val br = BufferedReader(InputStreamReader(application.assets.open("json/rabbana_json.json")))
            val gson = Gson()
            val fromJson = br.use { gson.fromJson(it, fromJsonToList::class.java) }

            val dbList: ArrayList<Rabbana> = ArrayList()
            for(item: Array<String> in fromJson.rows){
                // A rabbana row needs 8 columns, with an integer in column 0 and strings in
                // columns 1–7.
                val obj = Rabbana(item[0].toInt(), item[1], item[2], item[3], item[4],
                    item[5], item[6], item[7])
                dbList.add(obj)
            }
            dao.insertRabbanaList(dbList)
            return dao.getRabbanaCount()

        }catch (e: IOException){
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Outcome passed to populateDb's callback: Success carries the ayah count, and Error carries a
     * generic exception.
     */
    sealed class Result{
        data class Success(val count: Int): Result()
        data class Error(val exception: Exception): Result()
    }

    companion object{
        const val TAG = "QuranRepository"
        const val TOTAL_AYAHS = 6236
        const val TOTAL_SURAHH = 114
        const val TOTAL_RABBANA = 36
    }

}
