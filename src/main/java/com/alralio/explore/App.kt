/*
 * Sets up process-wide services when the app starts. It wraps the default uncaught-exception
 * handler and registers an activity stack tracker for lifecycle callbacks. On Android O and later
 * it creates three notification channels with badges enabled. It then starts Koin with the app's
 * module list and subscribes to the "updates" messaging topic until a saved flag records that this
 * succeeded. The nested classes are function objects passed to lazy, startKoin and the success
 * listener.
 */
package com.alralio.explore

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.crash.CrashHandler
import app.di.AppModules
import app.explore.ActivityStackTracker
import app.explore.CallbackAdapter
import app.explore.ChannelHelper
import app.explore.GuideNotificationHelper
import app.explore.NotificationHelper
import app.explore.UpdateChannelHelper
import app.network.ModuleRegistry
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

open class App : Application() {

    /**
     * NONE mode uses no lock, so the first read must not race across threads. onCreate forces
     * creation on the thread that runs it, and activityTracker then returns that same instance.
     */
    val activityTrackerLazy: Lazy<ActivityStackTracker> =
        lazy(LazyThreadSafetyMode.NONE, ActivityTrackerFactory)

    /**
     * The tracker registered for this process's activities.
     */
    val activityTracker: ActivityStackTracker
        get() = activityTrackerLazy.value

    override fun onCreate() {
        super.onCreate()
        // Wrap the current default uncaught exception handler
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler() as Thread.UncaughtExceptionHandler
        // CrashHandler gets the handler that was the default before this call and becomes the
        // default for every thread.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(defaultHandler))

        // Register activity lifecycle callbacks
        registerActivityLifecycleCallbacks(activityTrackerLazy.value)

        // Channels exist only from API 26. On older versions this block is skipped and no channel
        // is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Notification channel #1
            val guideChannel: NotificationChannel = GuideNotificationHelper.createGuideChannel()
            // Badges are enabled before createNotificationChannel below, since a channel is built
            // with the settings it has at that call.
            guideChannel.apply {
                NotificationHelper.enableBadge(this)
            }

            // Notification channel #2
            val downloadChannel: NotificationChannel = UpdateChannelHelper.createUpdateChannel()
            downloadChannel.apply {
                NotificationHelper.enableBadge(this)
            }

            // Notification channel #3
            val autoUpdateChannel: NotificationChannel = ChannelHelper.createUpdateBaseChannel()
            autoUpdateChannel.apply {
                NotificationHelper.enableBadge(this)
            }

            // Register all channels
            val notificationManager = getSystemService(NotificationManager::class.java)
            // Running this on every start is allowed. For an ID that already exists, the platform
            // keeps the user's settings for that channel.
            notificationManager.createNotificationChannel(guideChannel)
            notificationManager.createNotificationChannel(downloadChannel)
            notificationManager.createNotificationChannel(autoUpdateChannel)
        }

        // Koin startup
        val koinSetup = KoinSetup()
        // Koin must be started here, in Application.onCreate, before other components such as
        // StartupReceiver resolve dependencies through it.
        startKoin(koinSetup)

        // Subscribe to the updates topic once and remember it
        val prefs: SharedPreferences? = getSharedPreferences(
            "settings_fragment",
            Context.MODE_PRIVATE
        )

        // A missing flag or null prefs counts as false. On first launch this subscribes, and after
        // a success later launches skip it. A failed subscription has no listener, so the flag
        // stays false and the next start tries again.
        val isNotificationsSet = prefs?.getBoolean("IS_NOTIFICATIONS_SET", false) ?: false
        if (!isNotificationsSet) {
            FirebaseMessaging.getInstance().subscribeToTopic("updates")
                .addOnSuccessListener(CallbackAdapter(NotificationFlagSetter(prefs)))
        }
    }

    private object ActivityTrackerFactory : () -> ActivityStackTracker {
        override fun invoke(): ActivityStackTracker = ActivityStackTracker()
    }

    /**
     * Success listener that marks the topic as subscribed and notifications as enabled. Each flag
     * is written with its own editor, and null prefs writes nothing.
     */
    private class NotificationFlagSetter(private val prefs: SharedPreferences?) : (Void?) -> Unit {
        override fun invoke(result: Void?) {
            prefs?.edit()?.putBoolean("IS_NOTIFICATIONS_SET", true)?.apply()
            prefs?.edit()?.putBoolean("IS_NOTIFICATIONS_ENABLED", true)?.apply()
        }
    }

    /**
     * Declared inner so that this@App is reachable. androidContext is set before modules so that
     * definitions needing a Context can resolve it.
     */
    private inner class KoinSetup : (KoinApplication) -> Unit {
        override fun invoke(koinApp: KoinApplication) {
            koinApp.androidContext(this@App)
            koinApp.modules(
                listOf(
                    ModuleRegistry.cacheModule,
                    ModuleRegistry.databaseModule,
                    ModuleRegistry.daoModule,
                    ModuleRegistry.apiModule,
                    AppModules.screenModule,
                    AppModules.viewModelModule,
                    AppModules.dataModule,
                    ModuleRegistry.repositoryModule,
                    AppModules.coreModule
                )
            )
        }
    }
}
