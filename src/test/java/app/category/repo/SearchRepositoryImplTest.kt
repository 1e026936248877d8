/*
 * Runs the search and about repositories, taken from the Koin of an AppServer, against a live
 * local content server and reads back what they stored. JUnit builds a new AppServer for each test
 * and tearDown stops it. Loading filters returns before the reply is written, so that test polls.
 * The about test expects loadAbout's success callback to have run by the time the call returns,
 * then stops the server to reach the error callback.
 */
package app.category.repo

import android.app.Application
import app.domain.AboutRepository
import app.domain.SearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The filters and the about page, from the content server into the database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchRepositoryImplTest {
    private val app = AppServer()

    @After
    fun tearDown() = app.stop()

    @Test
    fun filtersAreStoredWithTheirValues() = runBlocking(Dispatchers.IO) {
        val search: SearchRepository = app.koin.get()
        search.loadFilters()
        // The reply is stored by a job of its own.
        val filters = withTimeout(10_000) {
            // Polls every 50 ms until the stored variants add up to 5, the three Season values
            // plus the two Effort ones expected below. withTimeout fails the test after 10 s
            // instead of letting it hang.
            while (search.getFilters().sumOf { it.variants?.size ?: 0 } < 5) delay(50)
            search.getFilters()
        }
        assertEquals(
            listOf("Season" to listOf("Spring", "Summer", "Autumn"), "Effort" to listOf("Easy", "Hard")),
            filters.map { it.value to it.variants!!.map { value -> value.value } }
        )
    }

    @Test
    fun theAboutPageIsStoredAndAFailureReported() = runBlocking(Dispatchers.IO) {
        val about: AboutRepository = app.koin.get()
        var loaded = false
        about.loadAbout({ loaded = true }, { throw it })
        assertTrue(loaded)
        assertTrue(about.getRootContent()!!.contains("<h1>About</h1>"))

        // With the server stopped, the second load must report a failure while the page stored by
        // the first load stays as it was.
        app.server.stop()
        var failure: Exception? = null
        about.loadAbout({}, { failure = it })
        assertNotNull(failure)
        assertTrue(about.getRootContent()!!.contains("<h1>About</h1>"))
    }
}
