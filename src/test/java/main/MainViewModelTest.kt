/*
 * Fills the database with 16 categories and one current selection, then builds MainViewModel from
 * Koin. Row 1 "Lakes" is a root with children 2 to 15, each named "Lake n" and carrying content.
 * Row 16 "Hills" is a root. Because the view model posts its results to LiveData, each test polls
 * them with await() while draining the main looper.
 */
package main

import android.app.Application
import android.os.Looper
import app.category.repo.AppServer
import data.SearchService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravavel.data.room.Database
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's search and open-by-id over categories stored in the database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    private lateinit var viewModel: MainViewModel
    /**
     * Created when the class is constructed, so it exists before storeCategories reads
     * GlobalContext.
     */
    private val app = AppServer()

    @After
    fun stopApp() = app.stop()

    @Before
    fun storeCategories() {
        val db = GlobalContext.get().get<Database>().openHelper.writableDatabase
        // Fifteen titles contain "lake": id 1 and ids 2 to 15. "Hills" does not.
        val rows = listOf(Triple(1L, "Lakes", null)) + (2L..15L).map { Triple(it, "Lake $it", 1L) } + Triple(16L, "Hills", null)
        for ((id, title, parent) in rows) {
            db.execSQL(
                "INSERT INTO Category (id, title, parent_category_id, content, position, rootId) VALUES (?, ?, ?, ?, ?, 1)",
                arrayOf(id, title, parent, if (parent == null) null else "<p>$title</p>", id),
            )
        }
        // The current choice: without one the stored data counts as left over and is cleared.
        db.execSQL("INSERT INTO SettingDataEntity (id, filters, categories) VALUES (1, '', '1,16')")
        val koin = GlobalContext.get()
        // Both koin.get() calls take their types from MainViewModel's constructor.
        viewModel = MainViewModel(SearchService(), koin.get(), koin.get())
    }

    /**
     * Polls for up to 10 s and returns the last value even if done never held, so the caller's
     * assertion reports the failure.
     */
    private fun <T> await(liveData: LiveData<T>, done: (T?) -> Boolean = { it != null }): T? {
        val until = System.currentTimeMillis() + 10_000
        while (!done(liveData.value) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return liveData.value
    }

    @Test
    fun searchLoadsPagesOfThirteenAndAddsTheNext() {
        viewModel.search("lake", 0, arrayListOf())
        // Page 0 returns 13 of the 15 matches.
        assertEquals(13, await(viewModel.results)!!.size)
        viewModel.search("lake", 1, arrayListOf())
        // Page 1 adds the remaining 2 to the list, giving ids 1 to 15 in order.
        val all = await(viewModel.results) { it?.size == 15 }!!
        assertEquals((1L..15L).toList(), all.map { it.id })
        assertFalse(await(viewModel.loading) { it == false }!!)
    }

    @Test
    fun openByIdTellsCategoriesFromArticles() {
        // Id 1 has children and must resolve to true. Id 7 has none and carries content, so it
        // must resolve to false.
        for ((id, isCategory) in listOf(1L to true, 7L to false)) {
            val result = MutableLiveData<Boolean>()
            // As MainActivity.openFromData launches it
            viewModel.viewModelScope.launch(Dispatchers.IO, block = ResolveIdBlock(viewModel, id, result, null))
            assertEquals(isCategory, await(result))
        }
        assertTrue(await(viewModel.hasData)!!)
    }
}
