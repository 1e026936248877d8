package com.alralio.explore.common

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.alralio.explore.R
import com.alralio.explore.splash.SplashActivity
import e0.m_2
import e0.n_2
import f0.a_2
import app.explore.JobHelper
import app.explore.NotificationHelper
import kotlinx.coroutines.launch
import app.library.model.CategoryModel
import n8.v_2
import ya.f0_2
import ya.s0_2

class UpdateFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
    }

    /**
     * Resolved on first use from the coroutine. SYNCHRONIZED keeps the lookup to a single run.
     */
    private val client by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(this))

    override fun onMessageReceived(remoteMessage: v_2) {
        Log.d("Install", "onMessageReceived")
        f0_2.a(s0_2.b).launch {

            val title = getString(R.string.update)
            // The key is spelled exactly as the sender sends it. If the key is missing, the value
            // is null and no notification is shown.
            val recorsIds = remoteMessage.data.getOrDefault("recourses_ids", null)
            showUpdateNotification(this@UpdateFirebaseMessagingService, title, recorsIds)
        }
    }

    private suspend fun showUpdateNotification(service: UpdateFirebaseMessagingService, title: String, recorsIds: String?) {

        val notificationManager = (service.getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
        val intent = Intent(service, SplashActivity::class.java)
        intent.putExtra("ACTION_OPEN_UPDATE", "ACTION_OPEN_UPDATE")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)



        val content: String? = recorsIds?.let {
            val built = mutableListOf<CategoryModel>()

            it.split(",").forEach {
                // Each comma-separated item must be a plain decimal id. An item like " 4" or the
                // empty item in "3,,4" makes toLong() throw, which ends the coroutine before
                // anything is shown.
                val cat = client.getCategoryById(it.toLong())
                // Ids with no matching category are dropped silently.
                cat?.let {
                    built.add(cat)
                }
            }
            // A category with a null name adds an empty line.
            built.joinToString(separator = "\n") { it.name ?: "" }
        }

        // Notify only when at least one resolved name is non-blank. Null ids, no matches or only
        // nameless categories show nothing.
        if (content?.isNotBlank() == true) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // FLAG_ONE_SHOT means the PendingIntent can be sent only once.
            val activity = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = service.resources.getString(R.string.default_notification_channel_id)
                val NOTIFICATION_CHANNEL_NAME = service.getString(R.string.default_notification_channel_id)
                JobHelper.noop()
                notificationManager.createNotificationChannel(NotificationHelper.createChannel(channelId, NOTIFICATION_CHANNEL_NAME))
                n_2(service, service.resources.getString(R.string.default_notification_channel_id))
            } else {
                n_2(service, null)
            }

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            builder.run {
                setSmallIcon(R.drawable.ic_sync)
                setContentTitle(title)
                setStyle(m_2().bigText(content))
                setColor(a_2.c_2.a(service, R.color.colorAccent))

                setSound(defaultSoundUri)

                setAutoCancel(true)
                setContentIntent(activity)

            }


            // The fixed id 0 replaces any earlier update notification instead of adding another.
            notificationManager.notify(0, builder.a())
        }
    }
}
