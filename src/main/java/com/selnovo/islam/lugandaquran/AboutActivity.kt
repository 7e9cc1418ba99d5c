/*
 * Builds its screen in code as one padded TextView rather than from a layout, showing the app
 * name, the installed version name and the about text, with the action bar's up arrow acting as
 * back.
 */
package com.selnovo.islam.lugandaquran

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's name, version and what it is.
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Flags 0 asks for no extra package details, since only versionName is needed.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        setContentView(TextView(this).apply {
            setPadding(48, 48, 48, 48)
            textSize = 18f
            text = "${getString(R.string.app_name)}\n${getString(R.string.version, versionName)}\n\n" +
                getString(R.string.about_text)
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through the normal back handling, and returning true tells AppCompat the
        // navigation was handled.
        onBackPressed()
        return true
    }
}
