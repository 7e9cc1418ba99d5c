/*
 * Holds a top-level, reassignable callback that takes a ListOfAyahsInSurah.
 */
package com.selnovo.islam.lugandaquran

import com.selnovo.islam.lugandaquran.datamodels.ListOfAyahsInSurah

var callback: (ListOfAyahsInSurah)->Unit = TODO()
