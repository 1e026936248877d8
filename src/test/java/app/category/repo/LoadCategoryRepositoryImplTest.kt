/*
 * Each test builds its own AppServer, so every test gets a fresh server and a fresh Koin, which
 * tearDown stops again. The loader and the category repository both come from that Koin. Tests run
 * a paged request through loadPages, await its Result, and read back what was stored through
 * CategoryRepository.
 */
package app.category.repo

import android.app.Application
import app.domain.ArticleRepository
import com.dravavel.domain.state.IdentifierForHandleData
import com.dravavel.domain.state.TypeLoad
import com.dravavel.domain.state.UpdateCategoryInfo
import download.DownloadRequest
import download.RootCategoriesRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paginator.loadPages
import repository.CategoryRepository
import repository.LoadCategoryRepository
import update.UpdateRequest

/** Root categories, chosen categories and filters, and updates, from the content server into the database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadCategoryRepositoryImplTest {
    private val app = AppServer()
    private val loader: LoadCategoryRepository = app.koin.get()
    private val categories: CategoryRepository = app.koin.get()

    @After
    fun tearDown() = app.stop()

    /**
     * Adds the chosen category and filter ids with nothing removed, then runs a paged
     * DownloadRequest and ignores the progress callback.
     */
    private suspend fun download(chosen: List<Long>, filters: List<Long>, type: TypeLoad, pageSize: Int): Result<Int> {
        loader.updateSelectedIdsForDownload(UpdateCategoryInfo.Add(chosen, filters), UpdateCategoryInfo.Remove(emptyList(), emptyList()))
        return DownloadRequest(1700000500, loader, type).loadPages(pageSize = pageSize, chunk = 2) { _, _ -> }.await()
    }

    @Test
    fun rootCategoriesAreStoredPageByPage() = runBlocking(Dispatchers.IO) {
        // With three root categories and a page size of 2, the data comes in two pages.
        assertTrue(RootCategoriesRequest(loader).loadPages(pageSize = 2, chunk = 2) { _, _ -> }.await().isSuccess)
        assertEquals(listOf("Nature" to 1L, "Towns" to 2L, "Kitchen" to 3L), categories.getRootCategories()!!.map { it.name to it.position })
    }

    @Test
    fun chosenCategoriesAreCountedLoadedInPagesAndBecomeCurrent() = runBlocking(Dispatchers.IO) {
        loader.updateSelectedIdsForDownload(UpdateCategoryInfo.Add(listOf(1L), emptyList()), UpdateCategoryInfo.Remove(emptyList(), emptyList()))
        // Category 1 and its descendants count 8 before anything has been downloaded.
        assertEquals(8, loader.countCategories(IdentifierForHandleData.DOWNLOAD))
        assertTrue(download(listOf(1L), emptyList(), TypeLoad.CATEGORY, 3).isSuccess)

        assertEquals(listOf("Forests", "Rivers"), categories.getCategories(1)!!.map { it!!.title })
        assertEquals(listOf("Pine trail", "Birch grove", "Mushroom season"), categories.getCategories(11)!!.map { it!!.title })
        assertTrue(app.koin.get<ArticleRepository>().articleHtml(111)!!.startsWith("<h2>Pine trail"))
        assertTrue(categories.getRootContent()!!.contains("Pick the categories"))
        assertTrue(categories.getContent()!!.contains("fish hall"))

        loader.clearFilters()
        assertEquals(listOf(1L), loader.getCurrentIds()!!.categories)
        // After clearFilters, the chosen ids move to the current ids and nothing is left to
        // download.
        assertEquals(0, loader.countCategories(IdentifierForHandleData.DOWNLOAD))
    }

    @Test
    fun anUpdateStoresWhatChangedAfterTheLastOneAndMarksItNew() = runBlocking(Dispatchers.IO) {
        download(listOf(1L), emptyList(), TypeLoad.CATEGORY, 20)
        loader.clearFilters()
        // Syncs at the earlier value, so the update below stores only what changed after it.
        loader.syncFilters(1705000000)

        assertTrue(UpdateRequest(1800000000, loader, TypeLoad.CATEGORY).loadPages(pageSize = 20, chunk = 2) { _, _ -> }.await().isSuccess)
        loader.syncFilters(1800000000)
        // Only Boat landing comes back for -1, the one item the update stored.
        assertEquals(listOf("Boat landing"), categories.getCategories(-1)!!.map { it!!.title })
        assertTrue(categories.isCategoryLinked(122))
        // 122 counts as linked after the update, while 121 does not.
        assertFalse(categories.isCategoryLinked(121))
    }

    @Test
    fun aChosenFilterBringsItsCategoriesAndTheirChildren() = runBlocking(Dispatchers.IO) {
        assertTrue(download(emptyList(), listOf(201L), TypeLoad.FILTER, 20).isSuccess)
        // The articles (end categories) of value 201: 221, 222 and those under 31 have it from
        // their parent only.
        assertEquals(
            listOf(111L, 122L, 221L, 222L, 311L, 312L, 313L),
            categories.getEndCategoriesByFilter(201).map { it.id }.sorted()
        )
    }

    @Test
    fun aDownloadFailsWhenTheServerIsDown() = runBlocking(Dispatchers.IO) {
        // The server is stopped before the download starts, so every request fails.
        app.server.stop()
        assertTrue(download(listOf(1L), emptyList(), TypeLoad.CATEGORY, 3).isFailure)
        // The failed download leaves category 1 with an empty list, not null.
        assertEquals(emptyList<Any>(), categories.getCategories(1))
    }
}
