/*
 * Room entity and Parcelable for one verse, carrying its surah position, page, juz, manzil, ruku
 * and hizb divisions, the Arabic text, and optional Luganda, English and transliteration texts.
 */
package com.selnovo.islam.lugandaquran.datamodels

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.android.parcel.Parcelize

/**
 * With no tableName set, Room names the table Ayah; the DAO's lowercase queries still match
 * because SQLite ignores case in table names.
 */
@Parcelize
@Entity
data class Ayah constructor(
    @PrimaryKey
    override val rowid:Int = 0,
    override val ayahNumber:Int = 0,
    override var surahNumber:Int = 0,
    override var numberInSurah:Int = 0,
    var juzNumber:Int = 0,
    var manzil:Int = 0,
    var pageNumber:Int = 0,
    var ruku:Int = 0,
    var hizbQuater:Int = 0,
    var sajda:Boolean? = false,

    override var arabicText:String = "",
    override var lugandaText:String? = "",
    override var englishText:String? = "",
    override var transliterationText:String? = ""
):Parcelable, MainAyah
