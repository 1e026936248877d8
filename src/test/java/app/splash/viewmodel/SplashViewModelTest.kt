/*
 * Builds the splash view model by hand from new services and one object from the global Koin,
 * starts it with sendStatistic and waits for its load result. It then checks what the start-up
 * chain stored. start runs Robolectric's main looper every 10 ms for at most 10 s, because the
 * result only appears once the looper has run. If nothing has arrived by then, the !! fails the
 * test.
 */
package app.splash.viewmodel

import android.app.Application
import android.os.Looper
import app.category.repo.AppServer
import data.SearchService
import data.AboutService
import data.StatisticService
import app.domain.AboutRepository
import app.domain.CategoriesRepository
import app.domain.SearchRepository
import app.library.model.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start-up chain of the splash screen against the content server's stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashViewModelTest {
    private val app = AppServer()

    @After
    fun stopServer() = app.stop()

    private fun start(): Result<Any?> {
        val koin = GlobalContext.get()
        val viewModel = SplashViewModel(SearchService(), StatisticService(), AboutService(), koin.get())
        viewModel.sendStatistic()
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.loadResult.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.loadResult.value!!
    }

    @Test
    fun startLoadsAboutFiltersAndRootCategories() = runBlocking {
        // A successful chain leaves the about page, both filters and all three root categories in
        // the repositories read below.
        assertTrue(start() is Result.ResultSuccess<*>)
        val koin = GlobalContext.get()
        assertTrue(koin.get<AboutRepository>().getRootContent()!!.contains("<h1>About</h1>"))
        assertEquals(listOf("Season", "Effort"), koin.get<SearchRepository>().getFilters().map { it.value })
        assertEquals(listOf("Nature", "Towns", "Kitchen"), koin.get<CategoriesRepository>().getRootCategories()!!.map { it.name })
    }

    @Test
    fun unreachableServerEndsInError() {
        app.server.stop()
        // With the server stopped before the start, the chain ends in ResultError within the wait
        // instead of leaving loadResult empty.
        assertTrue(start() is Result.ResultError)
    }
}
