/*
 * Checks that mapCategories turns one page of network categories into entities stamped with the
 * given edit time. Deleted ids go to the first callback apart from the entities, and each kept
 * category is reported to the second one with its resolved filters.
 */
package category.mapping

import com.dravavel.data.entity.network.CategoryNet
import app.entity.CategoryEntity
import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Run by Robolectric like the others: a plain JUnit run would load android.os.Build outside its sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapCategoriesCoroutineTest {
    private fun net(id: Long, parent: Long?, filters: MutableList<Long>?, deletedAt: Long? = null) =
        CategoryNet(id, "c$id", parentCategoryId = parent, filters = filters, position = id, rootId = 1, deletedAt = deletedAt)

    @Test
    fun childrenTakeTheirParentsFiltersAndDeletedOnesAreOnlyListed() = runBlocking {
        val saved = ArrayList<CategoryEntity>()
        val deleted = ArrayList<Long>()
        val each = ArrayList<Pair<Long, List<Long>?>>()
        // Child 11 comes before its parent 1 in the page, and 13 carries a deletedAt value.
        val page = listOf(net(11, 1, mutableListOf(8)), net(1, null, mutableListOf(7)), net(12, 1, null), net(111, 11, mutableListOf()), net(13, 1, null, deletedAt = 5))
        MapCategoriesCoroutine.mapCategories(page, 99, { entities, ids -> saved.addAll(entities); deleted.addAll(ids) }, { id, filters -> each.add(id to filters) })

        assertEquals(listOf(13L), deleted)
        assertEquals(listOf(1L, 11L, 12L, 111L), each.map { it.first })
        // 11 gets its own 8 followed by parent 1's 7. 111, with an empty list, takes 11's full
        // list. 12, with null, stays null, and deleted 13 is absent.
        assertEquals(mapOf(1L to listOf(7L), 11L to listOf(8L, 7L), 12L to null, 111L to listOf(8L, 7L)), saved.associate { it.id to it.filters })
        assertEquals(setOf(99L), saved.map { it.lastEditTime }.toSet())
    }
}
