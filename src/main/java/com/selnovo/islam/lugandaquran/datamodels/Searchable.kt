/*
 * Plain record holding one search match's text, row id and ayah position.
 */
package com.selnovo.islam.lugandaquran.datamodels

data class Searchable(
    val rowid: Int,
    val text: String,
    var ayahNumber: Int,
    var numberInSurah: Int,
    var surahNumber: Int
)
