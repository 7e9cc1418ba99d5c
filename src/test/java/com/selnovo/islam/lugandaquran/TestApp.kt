package com.selnovo.islam.lugandaquran

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.selnovo.islam.lugandaquran.databases.FavoriteDatabase
import com.selnovo.islam.lugandaquran.databases.QuranDatabase
import com.selnovo.islam.lugandaquran.fragments.DetailFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Starts the app the way Android would under Robolectric: first the host's part that Robolectric
 * leaves out (the manifest's content providers), then MainActivity from a launcher intent.
 */
object TestApp {

    fun createProviders() {
        // Statics outlive a test in one sandbox: AndroidViewModelFactory and the databases keep
        // the first test's Application (and so its database files) unless they are cleared.
        for ((type, field) in listOf(ViewModelProvider.AndroidViewModelFactory::class.java to "sInstance",
                FavoriteDatabase::class.java to "INSTANCE", QuranDatabase::class.java to "INSTANCE")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java,
            "com.selnovo.islam.lugandaquran.firebaseinitprovider")
        Robolectric.setupContentProvider(QuranProvider::class.java, QuranProvider.AUTHORITY)
    }

    /** Launches MainActivity and waits until the database is filled and the tabs show. */
    fun start(intent: Intent? = null): ActivityController<MainActivity> {
        createProviders()
        val launch = intent ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        launch.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val progress = controller.get().findViewById<View>(R.id.progress_bar)
        waitUntil { progress.visibility == View.GONE }
        return controller
    }

    fun openSurah(surah: Int, ayah: Int = 0): ActivityController<DetailActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java)
            .putExtra("surahNo", surah).putExtra("ayahNo", ayah)
        return Robolectric.buildActivity(DetailActivity::class.java, intent).setup().visible()
    }

    /** The ayah rows of [surah]'s page in the reading screen, once some are laid out. */
    fun surahRows(activity: DetailActivity, surah: Int): RecyclerView {
        lateinit var list: RecyclerView
        waitUntil {
            val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DetailFragment>()
                .firstOrNull { it.requireArguments().getInt(DetailFragment.ARG_POSITION) == surah }
            list = fragment?.view?.findViewById(R.id.detail_listview) ?: return@waitUntil false
            list.childCount > 0
        }
        return list
    }

    fun savedVersion(): String? = PreferenceManager
        .getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .getString(MainActivity.PREF_VERSION_NAME, null)

    /** Runs the main looper, a frame at a time, until [done] holds, while worker threads go on. */
    fun waitUntil(timeoutMillis: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
