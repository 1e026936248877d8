/*
 * Base for coroutine workers that run in the foreground and show progress in one notification on
 * the "update-category" channel, with the title supplied by a subclass. showNotificationAndUpdate
 * posts an indeterminate notice. updateNotification then rebuilds it through buildNotification and
 * hands it to setForeground. getForegroundInfo gives WorkManager a title-less preparing
 * notification under the same id.
 */
package com.alralio.explore.worker

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.alralio.explore.R
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import kotlinx.coroutines.withContext
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers

abstract class CategoryNotificationWorker(
    val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    /**
     * The id is random per worker instance, and every notify and setForeground call here reuses
     * it, so they replace one shared notification.
     */
    val notificationId: Int = Random.nextInt()
    abstract fun getNotificationTitle(): String

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Android Q and later get the data-sync foreground service type, while older versions pass
        // 0. This notification has no title, unlike the ones from buildNotification.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                notificationId,
                NotificationCompat.Builder(context, "update-category")
                    .apply {
                        setSmallIcon(R.mipmap.ic_launcher_round)
                        setContentText(context.getString(R.string.prepare))
                        setProgress(0, 0, true)
                        setAutoCancel(false)
                    }
                    .build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
            )
        } else {
            ForegroundInfo(
                notificationId,
                NotificationCompat.Builder(context, "update-category")
                    .apply {
                        setSmallIcon(R.mipmap.ic_launcher_round)
                        setContentText(context.getString(R.string.prepare))
                        setProgress(0, 0, true)
                        setAutoCancel(false)
                    }
                    .build(),
                0,
            )
        }
    }

    fun buildNotification(current: Int, total: Int, notifyTitle: Int): Notification {
        // A total of 0 shows an indeterminate bar with the notifyTitle string as its text.
        // Otherwise the text is current/total; for example, current 3 and total 10 give "3/10" and
        // a bar 30 percent full.
        val isIndeterminate = total == 0
        val contentText = if (isIndeterminate) {
            context.getString(notifyTitle)
        } else {
            "$current/$total"
        }
        return NotificationCompat.Builder(context, "update-category")
            .apply {
                setSmallIcon(R.mipmap.ic_launcher_round)
                setContentTitle(getNotificationTitle())
                setContentText(contentText)
                setProgress(total, current, isIndeterminate)
                setAutoCancel(false)
            }.build()
    }

    suspend fun showNotificationAndUpdate(notifyTitle: Int) {
        // On Android O and later the preparing notice is posted directly before the foreground
        // update replaces it under the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java).notify(notificationId,
                buildNotification(0, 0, R.string.prepare))
        }
        updateNotification(0, 0, notifyTitle)
    }

    suspend fun updateNotification(current: Int, total: Int, notifyTitle: Int) {
        // setForeground suspends here, and on Q and later it again declares the data-sync type to
        // match getForegroundInfo.
        withContext(Dispatchers.Default) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setForeground(
                    ForegroundInfo(
                        notificationId,
                        buildNotification(current, total, notifyTitle),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
                    )
                )
            } else {
                setForeground(ForegroundInfo(notificationId, buildNotification(current, total, notifyTitle), 0))
            }
        }
    }
}
