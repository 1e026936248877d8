/*
 * Exercises the DAOs of the Room Database directly, on a database built as the app builds it.
 * allowMainThreadQueries lets calls made from the test thread go through. category() writes
 * Category rows with raw SQL and no DAO. Each test then reads those rows back through articleDao,
 * noteDao, settingsDao, statisticDao or searchDao. The database is closed after every test.
 */
package com.dravavel.data.room

import android.app.Application
import androidx.room.Room
import app.entity.CategoryFilter
import app.entity.CategoryFilterEntry
import app.entity.FilterValueEntity
import app.entity.NoteEntity
import app.entity.RatingEntity
import app.entity.RatingSettingsEntity
import app.entity.StatisticEntity
import com.dravavel.domain.state.IdentifierForHandleData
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
class DatabaseTest {

    // The same builder call as app.network.DatabaseProvider.
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, "data_base.db")
        .fallbackToDestructiveMigration().allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * position is set to the id, so ordering by position follows id order. filters is a
     * comma-separated string that the DAO returns as a list: "7,8" comes back as [7, 8].
     */
    private fun category(id: Long, title: String, parent: Long?, content: String?, filters: String? = null) =
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO Category (id, title, parent_category_id, content, filters, position, rootId) VALUES (?, ?, ?, ?, ?, ?, 0)",
            arrayOf(id, title, parent, content, filters, id),
        )

    @Test
    fun categoryFavouriteAndNoteRoundTrip() = runBlocking {
        category(1, "Root", null, null)
        category(2, "Child", 1, "<p>text</p>", "7,8")
        val articles = db.articleDao()
        articles.setFavorite(2, true)
        assertTrue(articles.isFavorite(2))
        assertFalse(articles.isFavorite(1))
        // single() also proves that category 1 did not become a favourite.
        val favourite = articles.getFavorites().single()
        assertEquals(1L, favourite.parentCategoryId)
        assertEquals(listOf(7L, 8L), favourite.filters)
        assertEquals("<p>text</p>", articles.getContentById(2))

        val notes = db.noteDao()
        // The note is created for category 2, which makes articleDao's hasNote true for that
        // category.
        notes.createNote(NoteEntity(0, 2, "mine", "Child"), 2)
        assertTrue(articles.hasNote(2))
        notes.updateNoteText(2, "changed")
        assertEquals("changed", notes.getNote(2)!!.note)
        assertEquals(listOf(2L), notes.getNotes().map { it.categoryId })
        notes.clearCategoryNote(2)
        // hasNote and getNote are checked only after both calls have run.
        notes.deleteNote(2)
        assertFalse(articles.hasNote(2))
        assertNull(notes.getNote(2))
    }

    @Test
    fun settingsKeepTheirOwnColumnsAndMergeSelections() = runBlocking {
        val settings = db.settingsDao()
        settings.setLastUpdateTime(10)
        settings.setFiltersLastUpdateTime(20)
        settings.setAboutLastUpdateTime(30)
        assertEquals(10L, settings.getLastUpdateTime())
        assertEquals(20L, settings.getFiltersLastUpdateTime())
        // Each time setter writes its own column, so 10, 20 and 30 come back unchanged.
        assertEquals(30L, settings.getAboutLastUpdateTime())
        // Rating enabled stays null until rating settings are saved.
        assertNull(settings.getRatingEnabled())
        settings.saveRatingSettings(RatingSettingsEntity(false))
        assertEquals(false, settings.getRatingEnabled())

        // CURRENT (1,2 | 5) less DELETE (2 | 5) plus DOWNLOAD (3 | 6); the pending sets are removed
        settings.saveSettingData(IdentifierForHandleData.CURRENT.id, "1,2", "5")
        settings.saveSettingData(IdentifierForHandleData.DELETE.id, "2", "5")
        settings.saveSettingData(IdentifierForHandleData.DOWNLOAD.id, "3", "6")
        // The second argument goes to filters and the third to categories. Filters are {1,2} − {2}
        // + {3} = [1, 3]. Categories are {5} − {5} + {6} = [6].
        settings.applyPendingSettingData()
        val current: CategoryFilterEntry = settings.getSettingData(IdentifierForHandleData.CURRENT.id)!!
        assertEquals(listOf(1L, 3L), current.filters)
        assertEquals(listOf(6L), current.categories)
        // Once applied, the DOWNLOAD entry no longer exists.
        assertNull(settings.getSettingData(IdentifierForHandleData.DOWNLOAD.id))
    }

    @Test
    fun ratingsCountAsUploadedOnceMarkedAndStatisticsCount() = runBlocking {
        val stats = db.statisticDao()
        // The rating starts out not uploaded, so it is listed by getRatingsNotUploaded.
        stats.insertRating(RatingEntity(4, true, false))
        stats.insertStatistic(StatisticEntity(4, 0, 0, 0, 0))
        // Both counters start at 0, and each increment adds one.
        stats.incrementScreenCount(4)
        stats.incrementLinkCount(4)
        val statistic = stats.getStatistic(4)!!
        assertEquals(1L, statistic.navScreenCount)
        assertEquals(1L, statistic.navLinkCount)
        assertEquals(listOf(4L), stats.getRatingsNotUploaded().map { it.resourceId })
        // Marks every pending rating, so the list that follows is empty and rating 4 reads as
        // uploaded.
        stats.markRatingsUploaded()
        assertTrue(stats.getRatingsNotUploaded().isEmpty())
        assertTrue(stats.getRating(4)!!.uploaded)
    }

    @Test
    fun searchMatchesWordsAndTitleParts() = runBlocking {
        category(1, "Mountain lakes", null, "cold water", "7")
        category(2, "Rivers", null, "a lake shore", "8")
        category(3, "Deserts", null, "sand")
        val search = db.searchDao()
        // "lake" is a whole word in 2's content and part of 1's title
        assertEquals(listOf(1L, 2L), search.search("Lake", 0, emptyList()).map { it.id })
        // A filter list of [8] keeps only category 2, whose filters are "8".
        assertEquals(listOf(2L), search.search("lake", 0, listOf(8)).map { it.id })
        // With an argument of 1 instead of 0, these two matches give nothing.
        assertTrue(search.search("lake", 1, emptyList()).isEmpty())
        db.openHelper.writableDatabase.execSQL("UPDATE Category SET content = 'dry' WHERE id = 2")
        // Category 2 matched only through its content, so changing the content drops it, while 1
        // still matches by its title.
        assertEquals(listOf(1L), search.search("lake", 0, emptyList()).map { it.id })
    }

    @Test
    fun deletingAFilterRemovesItsValues() = runBlocking {
        val search = db.searchDao()
        search.insertFilters(listOf(CategoryFilter(1, "Colour"), CategoryFilter(2, "Size")))
        search.insertFilterValues(listOf(FilterValueEntity(10, "red", 1), FilterValueEntity(11, "blue", 1), FilterValueEntity(20, "big", 2)))
        assertEquals(listOf("red", "blue"), search.getFilterValues(1).map { it.value })
        // Deleting filter 1 also removes its values 10 and 11. Value 20 of filter 2 remains.
        search.deleteFilters(listOf(1))
        assertEquals(listOf("Size"), search.getAllFilters().map { it.value })
        assertTrue(search.getFilterValues(1).isEmpty())
        assertEquals(listOf(20L), search.getFilterValues(2).map { it.id })
    }
}
