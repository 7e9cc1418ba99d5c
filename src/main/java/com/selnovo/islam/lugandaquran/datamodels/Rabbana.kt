/*
 * A numbered rabbana entry with a title, its surah position stored as strings, and its texts.
 */
package com.selnovo.islam.lugandaquran.datamodels

data class Rabbana(
    var number: Int,
    var title: String?,
    var surahNumber: String?,
    var numberInSurah: String?,
    var arabicText: String?,
    var lugandaText: String?,
    var engText: String?,
    var transliteration: String?
)
