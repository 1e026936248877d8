package com.alralio.explore.worker

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.alralio.explore.R
import e0.n_2
import g2.g_2
import kotlinx.coroutines.withContext
import ra.c_2
import ya.s0_2

/**
 * Base for workers that run in the foreground with a progress notification on the update-category
 * channel.
 */
abstract class CategoryNotificationWorker(
    val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    /**
     * One id per worker, so every notify and setForeground call replaces the same notification.
     */
    val notificationId: Int = c_2.i.b()
    abstract fun getNotificationTitle(): String

    override suspend fun getForegroundInfo(): g_2 {
        // From Q, a data-sync service type is declared; older versions pass 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            g_2(
                notificationId,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
                n_2(context, "update-category")
                    .apply {
                        w.icon = R.mipmap.ic_launcher_round
                        f = n_2.b(context.getString(R.string.prepare))
                        // Zero progress, indeterminate: the same as buildNotification with total
                        // 0.
                        m = 0
                        n = 0
                        o = true
                        c(16, false)
                    }
                    .a()
            )
        } else {
            g_2(
                notificationId,
                0,
                n_2(context, "update-category")
                    .apply {
                        w.icon = R.mipmap.ic_launcher_round
                        f = n_2.b(context.getString(R.string.prepare))
                        m = 0
                        n = 0
                        o = true
                        c(16, false)
                    }
                    .a()
            )
        }
    }

    fun buildNotification(current: Int, total: Int, notifyTitle: Int): Notification {
        // A total of 0 shows the notifyTitle text instead of counts; 3 of 10 shows "3/10".
        val isIndeterminate = total == 0
        val contentText = if (isIndeterminate) {
            context.getString(notifyTitle)
        } else {
            "$current/$total"
        }
        return n_2(context, "update-category")
            .apply {
                w.icon = R.mipmap.ic_launcher_round
                e = n_2.b(getNotificationTitle())
                f = n_2.b(contentText)
                m = total
                n = current
                o = isIndeterminate
                c(16, false)
            }.a()
    }

    suspend fun showNotificationAndUpdate(notifyTitle: Int) {
        // The direct post happens only on O and later; older versions rely on setForeground alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java).notify(notificationId,
                buildNotification(0, 0, R.string.prepare))
        }
        // Reuses the same id, so the prepare text is replaced by notifyTitle.
        updateNotification(0, 0, notifyTitle)
    }

    private suspend fun updateNotification(current: Int, total: Int, notifyTitle: Int) {
        withContext(s0_2.a) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setForeground(
                    g_2(
                        notificationId,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
                        buildNotification(current, total, notifyTitle)
                    )
                )
            } else {
                setForeground(g_2(notificationId, 0, buildNotification(current, total, notifyTitle)))
            }
        }
    }
}
