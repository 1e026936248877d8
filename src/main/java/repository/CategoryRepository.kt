package repository

/**
 * The name the view models and services give app.domain.CategoriesRepository.
 */
interface CategoryRepository : app.domain.CategoriesRepository {
    // The names the callers of this name use.
    suspend fun getCategoryById(id: Long) = getCategory(id)

    /**
     * After a failed first download: with nothing chosen yet, what was stored so far is removed.
     */
    suspend fun fetchCategories() = isEmptyCategoryBase()
}
