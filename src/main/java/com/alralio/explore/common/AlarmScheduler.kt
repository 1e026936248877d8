/*
 * Replaces the repeating broadcast alarm for AlarmReceiver to match an UpdateInterval. Any earlier
 * alarm with request code 1 loses its intent, and a new RTC_WAKEUP alarm starting now is set
 * unless the interval is NEVER. A null context does nothing.
 */
package com.alralio.explore.common

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.library.model.UpdateInterval

class AlarmScheduler(
    private val context: Context?,
    private val receiver: StartupReceiver,
    private val interval: UpdateInterval
) {
    fun schedule() {
        context?.let { ctx ->
            val intervalMillis: Long? = when (interval) {
                UpdateInterval.NEVER -> null
                UpdateInterval.DAILY -> AlarmManager.INTERVAL_DAY
                UpdateInterval.HOURLY -> AlarmManager.INTERVAL_HOUR
                // Ten minutes in milliseconds, 10 × 60 × 1000 = 600000. NEVER maps to null, so no
                // alarm is set.
                UpdateInterval.TEN_MINUTES -> 600000L
            }

            val alarmIntent = Intent(ctx, AlarmReceiver::class.java)
            val cancelPendingIntent = PendingIntent.getBroadcast(ctx, 1, alarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
            // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent, and this one is
            // cancelled too. An alarm from an earlier call therefore has no live intent left, even
            // when the interval is NEVER.
            cancelPendingIntent.cancel()

            val pendingIntent = PendingIntent.getBroadcast(ctx, 1, alarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
            val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Only schedule when an interval is set
            intervalMillis?.let {
                // The first broadcast is due at the current time, so it fires right away, then
                // repeats every intervalMillis.
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(),
                    it,          // Interval
                    pendingIntent // PendingIntent
                )
            }
        }
    }
}
