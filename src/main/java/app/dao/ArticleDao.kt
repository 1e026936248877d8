package app.dao

import app.entity.CategoryEntity

/**
 * Articles (categories with content) and their favourite and note flags; CategoryDao implements
 * it.
 */
abstract class ArticleDao {
    abstract suspend fun setFavorite(id: Long, isFavorite: Boolean)
    abstract suspend fun getCategoryById(id: Long): CategoryEntity?
    abstract suspend fun getContentById(id: Long?): String?
    abstract suspend fun getFavorites(): List<CategoryEntity>
    abstract suspend fun hasNote(id: Long): Boolean
    abstract suspend fun isFavorite(id: Long): Boolean
}
