package com.alralio.explore

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Not a test (surefire's name patterns skip it): the body Launch runs inside Robolectric. It starts
 * the launcher activity, follows each activity the app starts (the splash screen, then the main one),
 * letting the main looper and the app's background threads run until the screen stops changing, then
 * prints the texts the screen shows and draws it into a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // On a device androidx.startup's provider sets WorkManager up before the first screen
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        var controller = start(main.setClassName(app, info.name))
        while (true) {
            val next = awaitStartedActivity() ?: break
            // The one before gives way to the one it started, as on a device
            val previous = controller
            previous.pause()
            controller = start(next)
            previous.stop()
            if (previous.get().isFinishing) previous.destroy()
        }
        val activity = controller.get()
        settle(activity)
        println("screen of ${activity.javaClass.simpleName}:")
        dump(activity.window.decorView, 1)
        val png = save(activity.window.decorView, File(System.getProperty("launch.png", "target/launch.png")))
        println("saved ${png.absolutePath} (${png.length()} bytes)")
    }

    private fun start(intent: Intent): ActivityController<out Activity> {
        println("started ${intent.component?.className}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Runs the main looper while background work goes on: until the texts shown stay the same for 2 s. */
    private fun settle(activity: Activity) {
        var last = ""
        var since = System.currentTimeMillis()
        idleUntil {
            val now = texts(activity.window.decorView).joinToString("\n")
            if (now != last) {
                last = now
                since = System.currentTimeMillis()
            }
            System.currentTimeMillis() - since > 2_000
        }
    }

    private fun dump(v: View, depth: Int) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotEmpty()) println("  ".repeat(depth) + "${v.javaClass.simpleName}: \"${v.text}\"")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    private fun save(view: View, file: File): File {
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Also used by the tests, which start the app the same way. */
    companion object {
        /**
         * Runs the main looper, its clock going on with the real one so that animations end, and lets
         * the app's background threads (network, timers, coroutines) work, until done holds; false
         * when it still doesn't after 30 s.
         */
        fun idleUntil(done: () -> Boolean): Boolean {
            val deadline = System.currentTimeMillis() + 30_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (done()) return true
                if (System.currentTimeMillis() > deadline) return false
                Thread.sleep(50)
            }
        }

        /** The next activity the app starts, or null when it starts none within 30 s. */
        fun awaitStartedActivity(): Intent? {
            var next: Intent? = null
            idleUntil {
                next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                next != null
            }
            return next
        }

        /** The texts the views under v show. */
        fun texts(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView -> if (v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
