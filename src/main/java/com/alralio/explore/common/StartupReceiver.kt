/*
 * Broadcast receiver that reads the stored update interval off the main thread. It then
 * reschedules the repeating alarm for that interval through AlarmScheduler on the main dispatcher.
 */
package com.alralio.explore.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.library.model.UpdateInterval
import app.repository.DatabaseSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class StartupReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * SYNCHRONIZED because the value is first read from IO threads, and overlapping broadcasts
     * must still resolve a single repository.
     */
    val settingsRepositoryLazy: Lazy<DatabaseSettingsRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyServiceLocator(this))

    override fun onReceive(context: Context?, intent: Intent?) {
        // onReceive returns as soon as this is launched, and the work continues in GlobalScope.
        GlobalScope.launch(Dispatchers.IO) {
            val databaseSettingsRepository: DatabaseSettingsRepository = settingsRepositoryLazy.value
            val interval: UpdateInterval = databaseSettingsRepository.updateIntervalRepository.getCurrentInterval()
            withContext(Dispatchers.Main) {
                AlarmScheduler(context, this@StartupReceiver, interval).schedule()
            }
        }
    }
}
