/*
 * Checks what App sets up when Robolectric starts it: three notification channels and, after the
 * main looper has run, both notification flags set in the settings_fragment preferences. A second
 * test shows that its activity tracker holds a set-up activity and drops it once that activity is
 * paused and stopped.
 */
package com.alralio.explore

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startCreatesChannelsAndSubscribesToUpdates() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertEquals(3, app.getSystemService(NotificationManager::class.java).notificationChannels.size)
        // Idling first lets main-looper work posted during App's start finish before the flags are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = app.getSharedPreferences("settings_fragment", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("IS_NOTIFICATIONS_SET", false))
        assertTrue(prefs.getBoolean("IS_NOTIFICATIONS_ENABLED", false))
    }

    @Test
    fun helperCountsStartedActivities() {
        val app = RuntimeEnvironment.getApplication() as App
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(1, app.activityTracker.activityStack.size)
        controller.pause().stop()
        assertTrue(app.activityTracker.activityStack.isEmpty())
    }
}
