/*
 * Hosts a preference screen inflated from R.xml.preferences, placed directly in the activity's
 * content area with no layout of its own. The action bar's up arrow acts as back.
 */
package com.selnovo.islam.lugandaquran

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat

/**
 * Text size, Arabic size, hide English and hide transliteration, kept in the default
 * SharedPreferences under the keys DetailReclerviewAdapter reads.
 */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only on first creation: after a configuration change the fragment manager restores the
        // fragment itself, and replacing again would make a fresh copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingsFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences, rootKey)
        }
    }
}
