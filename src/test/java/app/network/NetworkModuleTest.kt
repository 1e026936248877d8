/*
 * Builds Retrofit through NetworkModule inside a throwaway Koin application and calls each api
 * interface against a ContentServer loaded from the stubs/server content file. The base URL
 * reaches NetworkModule only through a system property. setUp therefore sets it before the
 * Retrofit single is resolved, and tearDown clears it so a later test doesn't keep a stopped port.
 * The tests cover counted and paged resource reads, change feeds filtered by an after value, and a
 * statistics upload as the server parsed it.
 */
package app.network

import ContentServer
import api.AboutApi
import api.FiltersApi
import api.ResourcesApi
import api.StatisticsApi
import com.dravavel.data.entity.network.CategoryRequest
import com.dravavel.data.entity.network.FiltersRequest
import com.dravavel.data.entity.network.RatingNet
import com.dravavel.data.entity.network.StatisticListNet
import com.dravavel.data.entity.network.StatisticNet
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** The api/ interfaces, built by NetworkModule, against the content server's stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    private lateinit var server: ContentServer
    private lateinit var retrofit: Retrofit
    private val headers = hashMapOf("Authorization" to "YOUR_API_TOKEN")

    @Before
    fun setUp() {
        // Port 0 lets the server take a free port, which port() then gives for the URL.
        server = ContentServer.start(0, Path.of("stubs/server/content.json"))
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:${server.port()}/")
        retrofit = koinApplication {
            androidContext(RuntimeEnvironment.getApplication())
            // The module's definition lambda is invoked directly with the definition scope and its
            // parameters, and the result is cast to Retrofit.
            modules(module { single { NetworkModule.INSTANCE.invoke(this, it) as Retrofit } })
        }.koin.get()
    }

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun resourcesApiReadsRootCategoriesPagesAndCounts() = runBlocking {
        val api = retrofit.create(ResourcesApi::class.java)
        val fields = listOf("name", "id", "parent_id", "filter_values", "position")
        // rootOnly, together with 2, 0 and only the listed fields, brings back the two roots
        // Nature and Towns.
        val roots = api.fetchRootCategories(headers, CategoryRequest(FiltersRequest(rootOnly = true), 2, 0, fields))
        assertEquals(listOf("Nature", "Towns"), roots.resources!!.map { it.asEntity().name })

        val nature = FiltersRequest(rootIds = listOf(1L))
        assertEquals(8, api.fetchResourcesCount(headers, CategoryRequest(nature)).count)
        // With 3, 3 the page holds three of the eight resources counted under root 1: 112, 113 and
        // 12.
        val page = api.fetchResources(headers, CategoryRequest(nature, 3, 3))
        assertEquals(listOf(112L, 113L, 12L), page.resources!!.map { it.id })
        val article = page.resources!![1]
        // Resource 113 hangs under category 11 in root 1 at position 3.
        assertEquals(listOf(11L, 1L, 3L), listOf(article.parentCategoryId, article.rootId, article.position))
        assertEquals(listOf(103L), article.filters)
        assertTrue(article.content!!.startsWith("<h2>Mushroom season"))
        assertEquals(true, page.enableRating)

        // Only what changed after the given time, a deletion included.
        val changed = api.fetchResources(headers, CategoryRequest(FiltersRequest(after = 1705000000, rootIds = listOf(1L))))
        // 122 comes back with deletedAt null while 123 carries one, so callers tell an update from
        // a deletion by that field alone.
        assertEquals(listOf(122L to null, 123L to 1710000000L), changed.resources!!.map { it.id to it.deletedAt })
    }

    @Test
    fun filtersAndAboutApisPassTheAfterTime() {
        val filters = retrofit.create(FiltersApi::class.java)
        // FiltersApi returns a Call that execute runs synchronously, so this test needs no
        // coroutine, unlike the suspending ResourcesApi.
        val all = filters.fetchFilters(headers, null).execute().body()!!
        assertEquals(listOf("Season", "Effort"), all.map { it.value })
        assertEquals(listOf("Spring", "Summer", "Autumn"), all[0].variants!!.map { it.value })
        val changed = filters.fetchFilters(headers, 1705000000).execute().body()!!
        assertEquals(listOf(2L to null, 3L to 1710000000L), changed.map { it.id to it.deletedAt })

        val about = retrofit.create(AboutApi::class.java)
        assertTrue(about.fetchAbout(headers, null).execute().body()!!.content!!.contains("<h1>About</h1>"))
        // With the after value the about reply has the same shape, but its content is null.
        assertNull(about.fetchAbout(headers, 1705000000).execute().body()!!.content)
    }

    @Test
    fun statisticsUploadReachesTheServer() {
        // Four different counts make each field's place in the JSON checkable: views 4, link 3,
        // phone 2, email 1.
        val upload = StatisticListNet(listOf(StatisticNet(111, 4, 3, 2, 1)), listOf(RatingNet(111, true)))
        assertTrue(retrofit.create(StatisticsApi::class.java).postStatistics(headers, upload).execute().isSuccessful)

        // receivedStatistics gives the parsed bodies, with whole numbers read back as Long.
        val received = server.receivedStatistics().single()
        assertEquals(
            mapOf("resource_id" to 111L, "views" to 4L, "link_clicks" to 3L, "phone_clicks" to 2L, "email_clicks" to 1L),
            (received["statistics"] as List<*>).single()
        )
        assertEquals(mapOf("resource_id" to 111L, "positive" to true), (received["ratings"] as List<*>).single())
    }
}
