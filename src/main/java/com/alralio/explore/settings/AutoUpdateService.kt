/*
 * Runs as a foreground service that keeps an hourly UpdateDataWorker job scheduled while the
 * device is in use or charging. A start command posts an ongoing notification, enqueues the unique
 * periodic work and registers screenReceiver for screen and power broadcasts. The receiver
 * remembers the last screen and power event. Screen-on or power-connected enqueues the work again,
 * and the work is cancelled once the screen is off and power is disconnected. The stop action
 * calls stopSelf, and onDestroy then cancels the work and unregisters the receiver.
 */
package com.alralio.explore.settings

import androidx.core.app.ServiceCompat
import android.app.Notification
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.alralio.explore.R
import com.alralio.explore.worker.UpdateDataWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class AutoUpdateService : Service() {

    /**
     * This name is both the unique work name and the notification channel id used by
     * notificationBuilder.
     */
    private val uniqueWorkName: String = "update base"

    private val workManager: Lazy<WorkManager> = lazy {
        WorkManager.getInstance(applicationContext)
    }
    private val notificationBuilder by lazy(LazyThreadSafetyMode.NONE) {
        NotificationCompat.Builder(applicationContext, uniqueWorkName)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(getString(R.string.auto_update_service))
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_ALARM)

    }

    /**
     * The screen is assumed on at start; an empty lastPowerAction means unknown and is filled from
     * BatteryManager on the first broadcast.
     */
    private var lastScreenAction = Intent.ACTION_SCREEN_ON
    private var lastPowerAction = ""

    override fun onBind(intent: Intent?) = null

    private val screenReceiver = object : BroadcastReceiver() {
        private val screenActions = listOf(Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF)
        private val powerActions = listOf(Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED)
        private val screenOnPowerConnectedActions = listOf(Intent.ACTION_SCREEN_ON, Intent.ACTION_POWER_CONNECTED)
        private val screenOffPowerDisconnectedActions = listOf(Intent.ACTION_SCREEN_OFF, Intent.ACTION_POWER_DISCONNECTED)
        override fun onReceive(context: Context, intent: Intent) {
            if (lastPowerAction.isBlank()) {
                lastPowerAction = if ((context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).isCharging)
                    Intent.ACTION_POWER_CONNECTED else Intent.ACTION_POWER_DISCONNECTED
            }
            println("Action ${intent.action}")
            println("Action last $lastScreenAction $lastPowerAction")
            val intentAction = intent.action ?: ""
            if (screenOnPowerConnectedActions.contains(intentAction)) {
                scheduleUpdates()
            } else if (screenOffPowerDisconnectedActions.contains(intentAction)) {
                // && binds tighter than ||, so the work is cancelled only when the new event
                // completes the off-and-unplugged pair. Example: the screen is already off and
                // POWER_DISCONNECTED arrives, so the work is cancelled. With the screen on, the
                // same event leaves the work running.
                if (intentAction == Intent.ACTION_POWER_DISCONNECTED && lastScreenAction == Intent.ACTION_SCREEN_OFF ||
                        intentAction == Intent.ACTION_SCREEN_OFF && lastPowerAction == Intent.ACTION_POWER_DISCONNECTED) {
                    println("Action stop")
                    workManager.value.cancelUniqueWork(uniqueWorkName)
                }
            }

            // State is saved after the decision, so the check above compares the new event with
            // the last event of the other kind.
            if (screenActions.contains(intentAction)) {
                lastScreenAction = intentAction
            } else if (powerActions.contains(intentAction)) {
                lastPowerAction = intentAction
            }
        }
    }

    private fun scheduleUpdates() {
        println("Action schedule")
        // KEEP leaves an already enqueued schedule untouched, so repeated screen-on or power
        // events do not restart the one-hour period.
        workManager.value.enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.KEEP, PeriodicWorkRequest.Builder(UpdateDataWorker::class.java, 1, TimeUnit.HOURS).build())
    }

    override fun onDestroy() {
        println("Action stop")
        workManager.value.cancelUniqueWork(uniqueWorkName)
        // The receiver may never have been registered, so unregistering can throw here; the work
        // is cancelled first either way.
        try {
            unregisterReceiver(screenReceiver)
        } catch (e: IllegalArgumentException) {
        } // Thrown when the receiver was never registered; nothing to do then.

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // A null intent is what the system delivers when it recreates a START_STICKY service,
            // so a restart repeats the full start path.
            null, "com.alralio.explore.START_FOREGROUND_ACTION" -> {
                val notification: Notification = notificationBuilder.build()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android Q the data-sync foreground type is passed; both branches use
                    // notification id 2213.
                    ServiceCompat.startForeground(this, 2213, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                } else {
                    startForeground(2213, notification)
                }
                scheduleUpdates()

                IntentFilter().apply {
                    addAction(Intent.ACTION_SCREEN_ON)
                    addAction(Intent.ACTION_SCREEN_OFF)
                    addAction(Intent.ACTION_POWER_CONNECTED)
                    addAction(Intent.ACTION_POWER_DISCONNECTED)
                }.let { filter: IntentFilter ->
                    try {
                        // An IllegalArgumentException from registration is swallowed, so the
                        // service keeps running without the receiver.
                        registerReceiver(screenReceiver, filter)
                    } catch (e: IllegalArgumentException) {
                    }
                }
                // START_STICKY asks the system to recreate the service after it is killed, which
                // comes back through the null branch above.
                return START_STICKY
            }
            "com.alralio.explore.STOP_FOREGROUND_ACTION" -> {
                stopSelf()
                // The ongoing notification is removed after stopSelf; the stop action then falls
                // through to the default return below.
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE) else stopForeground(true)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
