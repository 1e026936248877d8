/*
 * Tests the category DAO on a Room database built on Robolectric's application, closing it after
 * each test. The storeTree fixture is checked for reads by level, parent and edit-time lookups,
 * filter links and several delete paths. The category helper sets its seventh field to null for
 * even ids and to "c" plus the id for odd ones, and the top-level check reads id 1 as having
 * content.
 */
package app.dao

import android.app.Application
import androidx.room.Room
import app.entity.AdsEntity
import app.entity.CategoryEntity
import app.entity.CategoryPathEntry
import app.entity.RootCategoryEntity
import com.dravavel.data.room.Database
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoriesDaoTest {

    /**
     * allowMainThreadQueries lets Room accept the DAO calls made directly on the test thread
     * inside runBlocking.
     */
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, "categories-dao-test")
        .allowMainThreadQueries().build()
    private val repo: CategoriesDao = db.categoriesDao()

    @After
    fun close() = db.close()

    /**
     * editTime and filters default to null. Siblings are read back by position rather than by id,
     * and rootId ties every row to the tree it belongs to.
     */
    private fun category(id: Long, parent: Long?, position: Long, rootId: Long, editTime: Long? = null, filters: List<Long>? = null) =
        CategoryEntity(id, "t$id", null, null, filters, parent, if (id % 2 == 0L) null else "c$id", null, null, position, 1, 2, editTime, rootId)

    // 1 -> (3, 2), 2 -> 4; positions put 3 before 2
    private fun storeTree() = runBlocking {
        repo.insertCategories(listOf(category(1, null, 0, 1, filters = listOf(7, 8)), category(2, 1, 2, 1, 5), category(3, 1, 1, 1, 5), category(4, 2, 0, 1)))
    }

    @Test
    fun storedTreeReadsBackByLevel() = runBlocking {
        storeTree()
        // A null parent with a null edit time gives the top level. Row 1 reports a child because 2
        // and 3 hang under it.
        val top = repo.getCategoryLevelsOf(null, null)
        assertEquals(listOf(1L), top.map { it.id })
        assertTrue(top[0].isHasChild && top[0].hasContent)
        val children = repo.getCategoryLevelsOf(1, null)
        // 3 comes before 2 because their positions are 1 and 2.
        assertEquals(listOf(3L, 2L), children.map { it.id })
        // 3 has no children, while 2 has 4.
        assertEquals(listOf(false, true), children.map { it.isHasChild })
        assertEquals(listOf(1L, 1L), children.map { it.parent })
        // a negative parent lists the rows loaded under the given edit time
        assertEquals(listOf(3L, 2L), repo.getCategoryLevelsOf(-1, 5).map { it.id })
        assertEquals(listOf(7L, 8L), repo.getCategory(1)!!.filters)
        assertEquals(1L, repo.findParent(2))
        // Row 2 was stored with edit time 5, so the pair matches; a null time matches nothing.
        assertTrue(repo.hasEditTime(5, 2))
        assertFalse(repo.hasEditTime(null, 2))
        // All four rows of the tree are counted, not just the top level.
        assertEquals(4, repo.getCategoryCount())
        // getLeafCategory only answers leaves
        assertNull(repo.getLeafCategory(2))
        assertEquals("t3", repo.getLeafCategory(3)!!.title)
    }

    @Test
    fun deleteRelationRemovesCategoryAndDirectChildren() = runBlocking {
        storeTree()
        // Deleting 1 removes 1 and its direct children 2 and 3, but grandchild 4 stays, since only
        // one level below is removed.
        repo.deleteCategoriesAndChildrenOf(listOf(1))
        assertNull(repo.getCategory(1))
        assertNull(repo.getCategory(2))
        assertEquals("t4", repo.getCategory(4)?.title)
    }

    @Test
    fun syncDeletesDropsTreesThatAreNoLongerWanted() = runBlocking {
        storeTree()
        repo.insertCategories(listOf(category(30, null, 1, 30)))
        // 30 is the only root kept, so the whole tree of root 1 goes, unlike with
        // deleteCategoriesAndChildrenOf above.
        repo.syncDeletesOf(setOf(30), emptySet())
        assertEquals(listOf(30L), repo.getRootLevels().map { it.id })
        // every row under root 1 went, grandchild 4 with its parent 2
        assertTrue(repo.getCategoryIdsByRoot(1).isEmpty())
    }

    @Test
    fun filterLinksKeepCategoriesFromDeletion() = runBlocking {
        storeTree()
        // only candidates already in the relation list are linked
        repo.linkChosenFiltersOf(3, listOf(7, 8), listOf(8, 9))
        assertEquals(listOf(3L), repo.getCategoryIdsByFilter(8))
        assertTrue(repo.getCategoryIdsByFilter(9).isEmpty())
        assertEquals(listOf("t3"), repo.getLeafCategoriesOf(8).map { it.title })
        // Filter 8 is still linked to 3, so the row stays. With only 9, which 3 has no link to,
        // the row is deleted.
        repo.deleteCategoryIfUnlinked(3, setOf(8))
        assertEquals("t3", repo.getCategory(3)?.title)
        repo.deleteCategoryIfUnlinked(3, setOf(9))
        assertNull(repo.getCategory(3))
        // clearFilterRoots removes the links themselves, so no category answers filter 8
        // afterwards.
        repo.clearFilterRoots()
        assertTrue(repo.getCategoryIdsByFilter(8).isEmpty())
    }

    @Test
    fun rootEntriesAdsAndRootContentRoundTrip() = runBlocking {
        repo.insertRootCategory(RootCategoryEntity("<p>root</p>", 0))
        repo.insertAds(AdsEntity("ads", 0))
        assertEquals("<p>root</p>", repo.getRootContent())
        assertEquals("ads", repo.getAds())
        repo.clearRootContent()
        repo.clearAds()
        assertNull(repo.getRootContent())
        assertNull(repo.getAds())

        // Roots are read back ordered by their third field, so A (1) comes before B (2) even
        // though B was inserted first.
        repo.insertCategoryRoots(listOf(CategoryPathEntry(5, "B", 2), CategoryPathEntry(4, "A", 1)))
        assertEquals(listOf("A", "B"), repo.getCategoryRoots().map { it.name })
        repo.deleteCategoryRootsOf(listOf(4))
        assertEquals(listOf(5L), repo.getCategoryRoots().map { it.id })
    }

    @Test
    fun clearingRemovesAllCategories() = runBlocking {
        storeTree()
        repo.clearCategories()
        assertEquals(0, repo.getCategoryCount())
        assertTrue(repo.getRootItems().isEmpty())
    }
}
