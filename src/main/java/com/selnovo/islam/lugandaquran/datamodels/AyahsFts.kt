package com.selnovo.islam.lugandaquran.datamodels

/** Datamodel for search index. */
data class AyahsFts(
    var englishText: String,
    var lugandaText: String
)
