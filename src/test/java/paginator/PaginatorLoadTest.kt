package paginator

import android.app.Application
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Run by Robolectric like the others: a plain JUnit run would load android.os.Build outside its sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaginatorLoadTest {
    /** Pages 0 until pageCount hold one item each; the ones past the end are empty. */
    private class Pages(private val pageCount: Int, private val failAt: Int = -1) : PageSource {
        val asked: MutableList<Int> = Collections.synchronizedList(ArrayList())

        override suspend fun loadPage(pageIndex: Int, pageSize: Int): Any? {
            asked.add(pageIndex)
            check(pageIndex != failAt) { "page $pageIndex failed" }
            return if (pageIndex < pageCount) listOf(pageIndex) else emptyList<Int>()
        }
    }

    @Test
    fun everyPageIsLoadedOnceFromTheStartPageOn() = runBlocking {
        val pages = Pages(7)
        val heard = Collections.synchronizedList(ArrayList<Int>())
        val result = pages.loadPages(startPage = 2, pageSize = 10, chunk = 3) { page, _ -> heard.add(page) }.await()
        assertTrue(result.isSuccess)
        assertEquals((2 until 7).toList(), pages.asked.filter { it < 7 }.sorted())
        assertEquals(pages.asked.sorted(), heard.sorted())
        // Each of the 3 workers stops at its own empty page.
        assertEquals(3, pages.asked.count { it >= 7 })
    }

    @Test
    fun aFailingPageEndsTheLoadWithItsError() = runBlocking {
        val result = Pages(7, failAt = 4).loadPages(pageSize = 10, chunk = 2) { _, _ -> }.await()
        assertEquals("page 4 failed", result.exceptionOrNull()!!.message)
    }
}
