package com.selnovo.islam.lugandaquran.datamodels

import java.util.Date

/** Datamodel for a favorite ayah. */
data class FavoriteAyah(
    var date: Date?,
    override val rowid: Int,
    override val ayahNumber: Int,
    override var surahNumber: Int,
    override var numberInSurah: Int,
    override var arabicText: String,
    override var lugandaText: String?,
    override var englishText: String?,
    override var transliterationText: String?
): MainAyah
