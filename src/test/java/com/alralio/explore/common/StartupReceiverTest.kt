/*
 * Checks that a boot broadcast brings back the update alarm of the schedule stored in settings,
 * and that an interval of NEVER sets no alarm at all. The plain Application given to Robolectric
 * replaces TestApp, so App's own start-up is skipped. Each test creates an AppServer before it
 * runs and stops it afterwards. The boot test reads the Database from Koin's global context, so
 * the AppServer must exist by then.
 */
package com.alralio.explore.common

import android.app.Application
import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import app.category.repo.AppServer
import app.library.model.UpdateInterval
import com.dravavel.data.room.Database
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupReceiverTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var app: AppServer
    /**
     * A getter, so every read asks the shadow AlarmManager again and the polling loop below sees
     * alarms set after the broadcast.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @Before
    fun setUp() {
        app = AppServer()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun bootSetsTheAlarmOfTheStoredSchedule() {
        // INSERT OR REPLACE overwrites row 0 if it already exists, so the stored scheduleType is
        // always HOURLY's value.
        GlobalContext.get().get<Database>().openHelper.writableDatabase
            .execSQL("INSERT OR REPLACE INTO settings (id, scheduleType) VALUES (0, ?)", arrayOf(UpdateInterval.HOURLY.version))
        StartupReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        // The receiver may set the alarm after onReceive returns, so the test polls for up to 10
        // s, draining the main looper on each pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (alarms.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val alarm = alarms.single()
        // One hour, 60 × 60 × 1000 ms, matching HOURLY.
        assertEquals(3_600_000L, alarm.interval)
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    @Test
    fun updatesSwitchedOffSetNoAlarm() {
        AlarmScheduler(context, StartupReceiver(), UpdateInterval.NEVER).schedule()
        assertTrue(alarms.isEmpty())
    }
}
