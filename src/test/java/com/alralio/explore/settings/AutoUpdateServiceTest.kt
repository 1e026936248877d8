/*
 * Runs AutoUpdateService through Robolectric's service controller under the real App. Starting it
 * must put it in the foreground with an ongoing notification and schedule the unique work "update
 * base". A stop action followed by destroy must end both. The test sends screen and power
 * broadcasts to the started service and reads the schedule from WorkManager after each one.
 */
package com.alralio.explore.settings

import android.app.Notification
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AutoUpdateServiceTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The synchronous executor makes enqueuing and cancelling take effect before the next
        // WorkInfo query.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    /** Whether a periodic update is scheduled, that is unique work "update base" not yet finished. */
    private fun updateScheduled() =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork("update base").get().any { !it.state.isFinished }

    /**
     * Flags 0 and start id 1. It returns the controller so a test can send later commands and
     * destroy the service.
     */
    private fun start() = Robolectric.buildService(AutoUpdateService::class.java, Intent("com.alralio.explore.START_FOREGROUND_ACTION")).create().startCommand(0, 1)

    private fun broadcast(action: String) {
        context.sendBroadcast(Intent(action))
        // Receivers run on the main looper, so idling runs them before the caller checks the
        // schedule.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startSchedulesUpdatesUnderAnOngoingNotificationAndStopEndsThem() {
        val controller = start()
        val service = shadowOf(controller.get())
        assertEquals(2213, service.lastForegroundNotificationId)
        val notification = service.lastForegroundNotification
        assertEquals("Auto update is on", notification.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertTrue(updateScheduled())

        // The stop arrives as a second start command, with start id 2, on the same service
        // instance.
        controller.withIntent(Intent("com.alralio.explore.STOP_FOREGROUND_ACTION")).startCommand(0, 2)
        assertTrue(service.isStoppedBySelf)
        assertTrue(service.isForegroundStopped)
        controller.destroy()
        assertFalse(updateScheduled())
    }

    @Test
    fun updatesStopOnlyWhenTheScreenIsOffAndThePhoneNotCharging() {
        start()
        // The shadow BatteryManager reports charging, so turning the screen off alone must leave
        // the work in place.
        shadowOf(context.getSystemService(BatteryManager::class.java)).setIsCharging(true)
        broadcast(Intent.ACTION_SCREEN_OFF)
        assertTrue(updateScheduled())
        broadcast(Intent.ACTION_POWER_DISCONNECTED)
        assertFalse(updateScheduled())
        // Turning the screen back on schedules the work again, even after power was disconnected.
        broadcast(Intent.ACTION_SCREEN_ON)
        assertTrue(updateScheduled())
    }
}
