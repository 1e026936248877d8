/*
 * Serves articles, favourites, notes and article HTML from ArticleDao and NoteDao, which Koin
 * supplies lazily on first use, and maps stored rows to CategoryModel through the helpers in
 * CategoryMappers.
 */
package app.category.repo

import app.dao.ArticleDao
import app.dao.NoteDao
import app.domain.ArticleRepository
import app.library.model.CategoryModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ArticleRepositoryImpl : ArticleRepository, KoinComponent {

    private val articleDao: ArticleDao by inject()
    private val noteDao: NoteDao by inject()

    override suspend fun getArticle(id: Long): CategoryModel? = articleDao.getCategoryById(id)?.toCategoryModel()

    override suspend fun setFavourite(id: Long, add: Boolean) = articleDao.setFavorite(id, add)

    /**
     * A null answer from the DAO reads as not favourite.
     */
    override suspend fun isFavourite(id: Long): Boolean = articleDao.isFavorite(id) ?: false

    override suspend fun getFavouriteArticles(): List<CategoryModel> = articleDao.getFavorites().toCategoryModels()

    override suspend fun hasNote(id: Long): Boolean = articleDao.hasNote(id)

    /**
     * Only taking the note away is done here; notes are written through NotesRepository.
     */
    override suspend fun updateNote(id: Long, hasNote: Boolean) {
        if (!hasNote) noteDao.clearCategoryNote(id)
    }

    /**
     * A null id is handed to the DAO unchanged.
     */
    override suspend fun articleHtml(id: Long?): String? = articleDao.getContentById(id)
}
