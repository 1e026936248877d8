package app.domain

/**
 * The Koin key of the category loading repository (LoadCategoryRepositoryImpl).
 */
interface CategoryRepository : repository.CategoriesRepository
