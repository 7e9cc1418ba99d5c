/*
 * Marks an ayah number as a favorite, with an optional date and heading.
 */
package com.selnovo.islam.lugandaquran.datamodels

import java.util.Date

data class Favorite(
    val ayahNumber: Int?,
    val date: Date?,
    val heading: String? = null
)
