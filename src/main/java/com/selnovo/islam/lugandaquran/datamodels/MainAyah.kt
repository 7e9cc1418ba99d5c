/*
 * Shared ayah fields; FavoriteAyah implements them, with rowid and ayahNumber read-only.
 */
package com.selnovo.islam.lugandaquran.datamodels

interface MainAyah {

    val rowid: Int
    val ayahNumber: Int

    var surahNumber: Int
    var numberInSurah: Int
    var arabicText: String
    var lugandaText: String?
    var englishText: String?
    var transliterationText: String?
}
