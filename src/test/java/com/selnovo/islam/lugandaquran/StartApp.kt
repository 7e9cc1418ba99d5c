/*
 * Fills the database through TestApp.start, then prints the tab titles and four text fields of
 * each laid-out row in the first tab's list. It also draws the window's decor view into an ARGB
 * bitmap written as a PNG. Native graphics mode is what makes that drawing produce real pixels,
 * and the Config qualifiers fix the screen size the bitmap takes.
 */
package com.selnovo.islam.lugandaquran

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the README's start command. Starts the app as Android would, prints what the main
 * screen shows and saves a screenshot to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val activity = TestApp.start().get()
        val tabs = activity.findViewById<TabLayout>(R.id.main_pager_tab)
        println("Tabs: " + (0 until tabs.tabCount).joinToString(" | ") { tabs.getTabAt(it)!!.text.toString() })
        val list = activity.findViewById<ViewPager>(R.id.main_pager).getChildAt(0) as RecyclerView
        TestApp.waitUntil { list.childCount > 0 }
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            println(listOf(R.id.tv_sura_no, R.id.tv_name_translitiration, R.id.tv_arabic_name, R.id.tv_verse_total)
                .joinToString("  ") { row.findViewById<TextView>(it).text })
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        val file = File("target/main-screen.png")
        // PNG is lossless, so the quality of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
