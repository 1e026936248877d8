package repository

/**
 * The name the workers give the category loading repository.
 */
interface CategoriesRepository : LoadCategoryRepository
