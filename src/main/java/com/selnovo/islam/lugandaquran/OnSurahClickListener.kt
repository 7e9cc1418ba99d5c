/*
 * Callback for a chosen surah; ayahNumber defaults to 0.
 */
package com.selnovo.islam.lugandaquran

interface OnSurahClickListener {
    fun onSurahClicked(surahNumber: Int, ayahNumber: Int = 0);
}
