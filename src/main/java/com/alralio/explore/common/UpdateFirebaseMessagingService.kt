/*
 * Turns an incoming push message into an update notification. The message's "recourses_ids" entry
 * is split into category ids, each id is looked up through the repository, and the titles found
 * become the notification text. The repository is resolved from Koin through DependencyLookup only
 * when the first id is looked up. A notification that opens SplashActivity with an update extra is
 * posted only when that text is not blank.
 */
package com.alralio.explore.common

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.alralio.explore.R
import com.alralio.explore.splash.SplashActivity
import app.explore.NotificationHelper
import kotlinx.coroutines.launch
import app.library.model.CategoryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class UpdateFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
    }

    /**
     * SYNCHRONIZED ensures the repository is resolved at most once, even when several message
     * coroutines reach it at the same time on IO threads.
     */
    private val categoryRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(this))

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("Install", "onMessageReceived")
        // A new IO scope per message keeps the repository lookups and notification building off
        // the main thread; nothing cancels it.
        CoroutineScope(Dispatchers.IO).launch {

            val title = getString(R.string.update)
            // A message without this key gives null, so content stays null and no notification is
            // posted.
            val resourceIds = remoteMessage.data.getOrDefault("recourses_ids", null)
            showUpdateNotification(this@UpdateFirebaseMessagingService, title, resourceIds)
        }
    }

    private suspend fun showUpdateNotification(service: UpdateFirebaseMessagingService, title: String, resourceIds: String?) {

        val notificationManager = (service.getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
        val intent = Intent(service, SplashActivity::class.java)
        intent.putExtra("ACTION_OPEN_UPDATE", "ACTION_OPEN_UPDATE")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)



        // Example: "3, 7" where only 3 exists yields just the title of category 3, and a null
        // title becomes an empty line; an empty string splits to one empty item, which is skipped,
        // giving "".
        val content: String? = resourceIds?.let {
            val categories = mutableListOf<CategoryModel>()

            it.split(",").forEach { item ->
                // Each comma-separated item is a decimal id; spaces around it are dropped, and an
                // item that is no id (the empty item in "3,,4") is skipped.
                val category = item.trim().toLongOrNull()?.let { id -> categoryRepository.getCategory(id) }
                category?.let {
                    categories.add(category)
                }
            }
            categories.joinToString(separator = "\n") { it.title ?: "" }
        }

        // Null or blank content, such as when no id matches or every title is empty, ends the call
        // without any notification.
        if (content?.isNotBlank() == true) {
            // CLEAR_TASK is added to the CLEAR_TOP already set, so tapping the notification starts
            // SplashActivity in a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // FLAG_ONE_SHOT lets this pending intent be sent once; request code 0 is shared by
            // every update notification.
            val contentIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            // From Android O a notification needs a channel, so the default channel is created
            // here before the builder is bound to it.
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = service.resources.getString(R.string.default_notification_channel_id)
                val channelName = service.getString(R.string.default_notification_channel_id)
                notificationManager.createNotificationChannel(NotificationHelper.createChannel(channelId, channelName))
                NotificationCompat.Builder(service, service.resources.getString(R.string.default_notification_channel_id))
            } else {
                NotificationCompat.Builder(service)
            }

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            builder.run {
                setSmallIcon(R.drawable.ic_sync)
                setContentTitle(title)
                setStyle(NotificationCompat.BigTextStyle().bigText(content))
                setColor(ContextCompat.getColor(service, R.color.colorAccent))

                setSound(defaultSoundUri)

                setAutoCancel(true)
                setContentIntent(contentIntent)

            }


            // The fixed id 0 makes a newer update notification replace the previous one instead of
            // stacking.
            notificationManager.notify(0, builder.build())
        }
    }
}
