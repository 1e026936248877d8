/*
 * Records views, a link tap and a rating for resource 111 through the Koin-provided statistic
 * repository, then checks what send does with them depending on whether the content server
 * answers. record inserts the resource row before raising its counters and calls send last; sent
 * and failure show which callback ran. With the server up, the upload carries the counted values,
 * the local detail row is removed and the rating is only marked uploaded. With the server down,
 * the rows stay as they were.
 */
package app.category.repo

import android.app.Application
import app.domain.StatisticRepository
import app.library.model.RatingModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Views, link taps and ratings kept in the database and uploaded to the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticRepositoryImplTest {
    private val app = AppServer()
    private val statistics: StatisticRepository = app.koin.get()
    private var failure: Exception? = null
    private var sent = false

    @After
    fun tearDown() = app.stop()

    private suspend fun record() {
        statistics.insertResource(111)
        statistics.updateNavScreenCount(111)
        statistics.updateNavScreenCount(111)
        statistics.updateNavLinkCount(111)
        statistics.insertRating(RatingModel(111, true, false))
        statistics.send({ sent = true }, { failure = it })
    }

    @Test
    fun keptStatisticsAreUploadedThenCleared() = runBlocking(Dispatchers.IO) {
        record()
        assertTrue(sent)
        val upload = app.server.receivedStatistics().single()
        assertEquals(
            mapOf("resource_id" to 111L, "views" to 2L, "link_clicks" to 1L, "phone_clicks" to 0L, "email_clicks" to 0L),
            (upload["statistics"] as List<*>).single()
        )
        assertEquals(mapOf("resource_id" to 111L, "positive" to true), (upload["ratings"] as List<*>).single())
        assertNull(statistics.resourceDetail(111))
        assertTrue(statistics.getRating(111)!!.uploaded)
    }

    @Test
    fun withTheServerDownTheyAreKeptForNextTime() = runBlocking(Dispatchers.IO) {
        app.server.stop()
        record()
        assertFalse(sent)
        assertNotNull(failure)
        // The two updateNavScreenCount calls in record give this 2, just as they give views of 2
        // in a successful upload.
        assertEquals(2L, statistics.resourceDetail(111)!!.navScreenCount)
        assertFalse(statistics.getRating(111)!!.uploaded)
    }
}
