/*
 * Shows the splash layout and then picks one of two paths. If the app's activity tracker already
 * holds activities, it goes straight to MainActivity. Otherwise it waits for the view model's load
 * result and schedules a delayed timer task. The Timer is created only by the first load result,
 * and onDestroy cancels it.
 */
package com.alralio.explore.splash

import android.content.Intent
import android.os.Bundle
import android.os.Trace
import android.widget.LinearLayout
import com.alralio.explore.App
import com.alralio.explore.MainActivity
import com.alralio.explore.R
import androidx.appcompat.app.AppCompatActivity
import java.util.Timer
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.EdgeToEdgeKt.applyEdgeToEdge
import app.splash.viewmodel.SplashViewModel

class SplashActivity : AppCompatActivity(R.layout.activity_splash) {
    private val viewModel by viewModel<SplashViewModel>()
    private val timerDelegate = lazy { Timer() }
    private val timer by timerDelegate

    fun navigateToMain() {
        val intent = Intent(applicationContext, MainActivity::class.java)
        // This is null when the launch intent lacks the extra, so NEW_RESOURCES is true only when
        // the extra's value equals its own key.
        val action = getIntent().getStringExtra("ACTION_OPEN_UPDATE")
        intent.putExtra("NEW_RESOURCES", action == "ACTION_OPEN_UPDATE")
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = findViewById<LinearLayout>(R.id.ll_root_splash)
        applyEdgeToEdge(window, root)

        Trace.beginSection("splash activity")
        val activityTracker = (applicationContext as App).activityTracker
        // A non-empty stack skips the splash, and endSection must run before this early return to
        // keep the trace section balanced.
        if (activityTracker.activityStack.isNotEmpty()) {
            navigateToMain()
            Trace.endSection()
            return
        }

        viewModel.loadResult.observe(this) {
            // This runs on each emission of loadResult, so every result schedules its own task one
            // second later on the same Timer.
            timer.schedule(SplashTimerTask(this), 1000)
        }
        viewModel.sendStatistic()
        Trace.endSection()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the timer's thread, if a load result made one; a task not yet run is dropped with it.
        if (timerDelegate.isInitialized()) timer.cancel()
    }
}
