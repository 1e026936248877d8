package com.alralio.explore

import ContentServer
import androidx.fragment.app.Fragment
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.explore.load.LoadingViewModel
import app.network.NetworkModule
import com.alralio.explore.LaunchApp.Companion.awaitStartedActivity
import com.alralio.explore.LaunchApp.Companion.idleUntil
import com.alralio.explore.splash.SplashActivity
import com.dravavel.domain.state.UpdateCategoryInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import repository.CategoryRepository
import repository.LoadCategoryRepository
import java.nio.file.Path

/**
 * For tests that run the whole app (App, its Koin modules, the activities): the content server's
 * stand-in on a free port with the app pointed at it, and WorkManager running its work at once.
 */
class WholeApp : ExternalResource() {
    lateinit var server: ContentServer

    override fun before() {
        server = ContentServer.start(0, Path.of("stubs/server/content.json"))
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:${server.port()}/")
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    override fun after() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.stop()
    }

    /**
     * Chooses the given root categories of the server (Nature (1) and Towns (2) unless told) and
     * loads them, as the settings' load button has the app do on a new install (through the loading
     * screen's view model).
     */
    fun downloadCategories(categories: List<Long> = listOf(1L, 2L), filters: List<Long> = emptyList()) = runBlocking {
        val none = emptyList<Long>()
        val koin = GlobalContext.get()
        koin.get<LoadCategoryRepository>().updateSelectedIdsForDownload(UpdateCategoryInfo.Add(categories, filters), UpdateCategoryInfo.Remove(none, none))
        val loading = LoadingViewModel(koin.get<CategoryRepository>(), koin.get<LoadCategoryRepository>())
        loading.downloadCategories(5, 20, System.currentTimeMillis() / 1000)
        // isLoading is posted to the main looper: true once the data is stored
        idleUntil { loading.isLoading.value != null }
        assertEquals(true, loading.isLoading.value)
    }

    /** Starts the app from its launcher screen and returns the main screen that it opens, once its start's work is done. */
    fun startApp(): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = awaitStartedActivity()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertFalse(next.getBooleanExtra("NEW_RESOURCES", true))
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // With data the window queues the update ("update base") once it knows: the test goes on after it has run
        val work = WorkManager.getInstance(main)
        assertTrue(idleUntil { main.getMainViewModel().hasData.value != null && work.getWorkInfosForUniqueWork("update base").get().all { it.state.isFinished } })
        return main
    }

    companion object {
        /** The screen the main window shows. */
        fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)
    }
}
