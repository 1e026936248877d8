/*
 * Declares the category queries the screens read from the database, all suspending except
 * findParent. Below them, each alias forwards to one query with its arguments unchanged, so an
 * implementation supplies only the first set. Changing a query's return type also changes its
 * alias's type.
 */
package app.domain

import app.library.model.CategoryLvlModel
import app.library.model.CategoryModel
import app.library.model.CategoryRootModel
import app.library.model.ResourceRatingModel

/**
 * The categories as the screens read them from the database (CategoriesRepositoryImpl).
 */
interface CategoriesRepository {
    suspend fun getAllCategories(): List<CategoryLvlModel>?
    suspend fun isCategoryLinked(categoryId: Long): Boolean
    /**
     * Not suspending and typed Any?, so getParentId must cast its result.
     */
    fun findParent(id: Long?): Any?
    suspend fun getCategoriesLvlByParentId(parentId: Long?): List<CategoryLvlModel>?
    suspend fun existsCategory(id: Long): Boolean
    suspend fun getRootCategories(): List<CategoryRootModel>?
    suspend fun getCategories(parentId: Long?): List<CategoryModel?>?
    suspend fun getCategory(id: Long): CategoryModel?
    suspend fun getCategoryPath(id: Long): List<CategoryModel>?
    suspend fun cleanAllBase()
    suspend fun hasChildCategories(id: Long): Boolean
    suspend fun isEmptyCategoryBase(): Boolean
    suspend fun getContent(): String?
    suspend fun getRootContent(): String?
    suspend fun getEndCategoriesByFilter(id: Long): List<CategoryModel>
    suspend fun getResourceRating(id: Long): ResourceRatingModel?

    // The names the screens call these by.
    suspend fun ads() = getContent()
    suspend fun adText() = getRootContent()
    suspend fun categories(parentId: Long?) = getCategories(parentId)
    suspend fun subcategories(parentId: Long?) = getCategoriesLvlByParentId(parentId)
    suspend fun allCategories() = getAllCategories()
    suspend fun hasSubcategories(id: Long) = hasChildCategories(id)
    suspend fun filterMainInfo(id: Long) = getEndCategoriesByFilter(id)
    suspend fun getHistory(id: Long) = getCategoryPath(id)
    /**
     * The cast passes null through, but any non-Long result throws ClassCastException here in the
     * caller rather than in findParent.
     */
    fun getParentId(id: Long?) = findParent(id) as Long?
    suspend fun categoryExists(id: Long) = existsCategory(id)
    suspend fun isParentCategoryNew(id: Long) = isCategoryLinked(id)
}
