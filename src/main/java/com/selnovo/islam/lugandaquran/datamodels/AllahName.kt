/*
 * A plain mutable holder of ten string fields, each defaulting to empty, so it can be built with
 * no arguments and filled in afterwards.
 */
package com.selnovo.islam.lugandaquran.datamodels

class AllahName(
    var id: String = "",
    var ayahNo: String = "",
    var surahNo: String = "",
    var audioResId: String = "",
    var arabicLuga: String = "",
    var arabicTitle: String = "",
    var wordInQuran: String = "",
    var transliteration: String = "",
    var engTitle: String = "",
    var lugaTitle: String = ""
)
