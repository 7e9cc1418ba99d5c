/*
 * Android view model that builds a QuranRepository from the singleton database's DAO and exposes
 * it to screens. List data is handed out as LiveData. Single lookups and search return the
 * repository's result directly on the caller's thread. populateDb triggers the asset import and
 * turns its callback into the isdbPopulated flag.
 */
package com.selnovo.islam.lugandaquran

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selnovo.islam.lugandaquran.databases.QuranDatabase
import com.selnovo.islam.lugandaquran.datamodels.AllahName
import com.selnovo.islam.lugandaquran.datamodels.Ayah
import com.selnovo.islam.lugandaquran.datamodels.ListOfAyahsInSurah
import com.selnovo.islam.lugandaquran.datamodels.Rabbana
import com.selnovo.islam.lugandaquran.datamodels.Searchable
import com.selnovo.islam.lugandaquran.datamodels.Surah

class QuranViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: QuranRepository
    init {
        val quranDao = QuranDatabase.getInstance(application).getDao()
        repository = QuranRepository(quranDao, application)
    }


    /**
     * Starts false and becomes true only after a successful populateDb.
     */
    private val _isdbPopulated = MutableLiveData<Boolean>(false)
    val isdbPopulated: LiveData<Boolean>
        get() = _isdbPopulated

    /**
     * Lazily returns the same LiveData object the repository created at construction, so every
     * observer shares it.
     */
    private val _surahList: LiveData<List<Surah>> by lazy{
        repository.surahList
    }

    /**
     * Filled with setValue on first access, so the first AllahNames() call has to happen on the
     * main thread.
     */
    private val _AllahNameLiveData: MutableLiveData<List<AllahName>> by lazy{
        MutableLiveData<List<AllahName>>().also{
            it.value = repository.allahNameList
        }
    }

    private val _rabbanaList: LiveData<List<Rabbana>> by lazy{
        repository.rabbana
    }

    fun getSurahList(): LiveData<List<Surah>>{
        return _surahList
    }

    fun rabbanaList(): LiveData<List<Rabbana>>{
        return _rabbanaList
    }

    fun AllahNames(): LiveData<List<AllahName>>{
        return _AllahNameLiveData
    }

    fun getPagedSearch(text: String): List<Searchable> {
        return repository.getSearched(text)
    }

    fun getAyahForPage(pageNo: Int): List<Ayah> {
        return repository.getAyahForPage(pageNo)
    }

    fun getSurah(suraNo: Int): Surah {
        return repository.getSurah(suraNo)
    }

    fun getAyahs(surahNo: Int): ListOfAyahsInSurah {
        return repository.getAyahs(surahNo)
    }

    fun getAyah(surahNo: String, ayahNO: String): Ayah {
        return repository.getAyah(surahNo, ayahNO)
    }

    fun getAyah(ayahNo: Int): Ayah {
        return repository.getAyah(ayahNo)
    }

    /**
     * postValue is needed because the repository calls back on its worker thread. Each call reruns
     * the whole import.
     */
    fun populateDb(){
        repository.populateDb{ result->
            if(result is QuranRepository.Result.Success){
                _isdbPopulated.postValue(true)
            }
            else if(result is QuranRepository.Result.Error){
                _isdbPopulated.postValue(false)
            }
        }
    }

    companion object{
        const val TAG = "quranViewModel"
    }
}
