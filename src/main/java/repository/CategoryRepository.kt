package repository

/**
 * The name the view models and services give app.domain.CategoriesRepository.
 */
interface CategoryRepository : app.domain.CategoriesRepository {
    /**
     * After a failed first download: with nothing chosen yet, what was stored so far is removed.
     */
    suspend fun fetchCategories() = isEmptyCategoryBase()
}
