package app.domain

import app.library.model.CategoryModel

/**
 * An article (a resource with content) and what the user keeps on it (ArticleRepositoryImpl).
 */
interface ArticleRepository {
    suspend fun getArticle(id: Long): CategoryModel?
    suspend fun setFavourite(id: Long, add: Boolean)
    suspend fun isFavourite(id: Long): Boolean
    suspend fun getFavouriteArticles(): List<CategoryModel>
    suspend fun hasNote(id: Long): Boolean
    suspend fun updateNote(id: Long, hasNote: Boolean)

    /**
     * The HTML content of the article, null when it has none.
     */
    suspend fun articleHtml(id: Long?): String?
}
