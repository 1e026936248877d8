/*
 * Runs DownloadDataWorker and UpdateDataWorker as one-time unique work, with the same names their
 * callers use. Each test first creates an AppServer and puts WorkManager on a synchronous
 * executor. It then records a category selection through CategoriesRepository on the IO
 * dispatcher. run() enqueues a worker and pumps the main looper until its WorkInfo is finished.
 * The results are then checked in CategoryRepository, in the notification handed to WorkManager's
 * foreground service, in the current ids and in SettingsDao's last update time.
 */
package com.alralio.explore.worker

import android.app.Application
import app.category.repo.AppServer
import android.app.Notification
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.dao.SettingsDao
import app.network.NetworkModule
import com.dravavel.domain.state.UpdateCategoryInfo
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.CategoriesRepository
import repository.CategoryRepository

/** The download and update workers, enqueued as their callers do, against the content server's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataWorkersTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var app: AppServer
    /**
     * A getter rather than a stored val: field initialisers run before setUp, and these must be
     * resolved from Koin only after the AppServer exists.
     */
    private val loader get() = GlobalContext.get().get<CategoriesRepository>()
    private val categories get() = GlobalContext.get().get<CategoryRepository>()

    @Before
    fun setUp() {
        app = AppServer()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // "Towns" was loaded before (it is the current tree); the tree under "Nature" (8 resources) is chosen now.
        runBlocking(Dispatchers.IO) {
            choose(2)
            loader.clearFilters()
            choose(1)
        }
    }

    @After
    fun tearDown() {
        app.stop()
    }

    /**
     * Adds a single root category with no filters and removes nothing.
     */
    private suspend fun choose(category: Long) =
        loader.updateSelectedIdsForDownload(UpdateCategoryInfo.Add(listOf(category), emptyList()), UpdateCategoryInfo.Remove(emptyList(), emptyList()))

    private fun run(name: String, worker: Class<out ListenableWorker>): WorkInfo {
        // The request is expedited, but runs as ordinary work if the expedited quota is used up.
        val request = OneTimeWorkRequest.Builder(worker).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build()
        val workManager = WorkManager.getInstance(context)
        // REPLACE cancels any unfinished work with the same name, so a repeated run starts fresh.
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(request.id).get()!!
            // After 30 s the unfinished info is returned anyway, so the caller's state assertion
            // fails instead of the loop hanging.
            if (info.state.isFinished || System.currentTimeMillis() > deadline) return info
            Thread.sleep(20)
        }
    }

    /** The last notification a worker handed to WorkManager's foreground service. */
    private fun lastForegroundNotification(): Notification? =
        shadowOf(context).allStartedServices.mapNotNull { it.getParcelableExtra<Notification>("KEY_NOTIFICATION") }.lastOrNull()

    @Test
    fun downloadStoresTheChosenTreeAndShowsItsProgress() = runBlocking {
        assertEquals(WorkInfo.State.SUCCEEDED, run("loading new data", DownloadDataWorker::class.java).state)
        assertEquals("Rivers", categories.getCategory(12)!!.title)
        assertNotNull(categories.getCategory(113))
        val notification = lastForegroundNotification()!!
        assertEquals("Loading new data", notification.extras.getString(Notification.EXTRA_TITLE))
        // The maximum equals the 8 resources counted under Nature.
        assertEquals(8, notification.extras.getInt(Notification.EXTRA_PROGRESS_MAX))
        // The chosen tree joined the current ones, which updates follow.
        assertEquals(setOf(1L, 2L), loader.getCurrentIds()!!.categories.toSet())
    }

    @Test
    fun downloadWithoutNetworkFailsAndStoresNothing() = runBlocking {
        // With the server stopped every request fails, and the worker must end FAILED without
        // storing any category.
        app.server.stop()
        assertEquals(WorkInfo.State.FAILED, run("loading new data", DownloadDataWorker::class.java).state)
        assertNull(categories.getCategory(12))
    }

    @Test
    fun updateLoadsWhatChangedSinceTheLastUpdate() = runBlocking {
        withContext(Dispatchers.IO) {
            loader.clearFilters()
            // Filters are cleared and synced with this time as the reference. The later checks
            // compare the worker's stored time against it.
            loader.syncFilters(1705000000)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, run("update base", UpdateDataWorker::class.java).state)
        // Only "Boat landing" changed after that time.
        assertNotNull(categories.getCategory(122))
        assertNull(categories.getCategory(121))
        val stamp = withContext(Dispatchers.IO) { GlobalContext.get().get<SettingsDao>().getLastUpdateTime()!! }
        // The worker has moved the stored last-update time past the reference.
        assertTrue(stamp > 1705000000)

        // Nothing new since: the next update loads nothing and succeeds.
        assertEquals(WorkInfo.State.SUCCEEDED, run("update base", UpdateDataWorker::class.java).state)
        // A second run, which replaces the first, still does not bring in 121.
        assertNull(categories.getCategory(121))
    }
}
