/*
 * Holds one ayah's transliteration text, keyed by number within its surah.
 */
package com.selnovo.islam.lugandaquran.datamodels

data class AyahTransliteration(
    var transId: Int,
    var numberInSurah: Int,
    var transliText: String
)
