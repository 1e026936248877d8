package repository

/**
 * The name the view models and services give app.domain.CategoriesRepository.
 */
interface CategoryRepository : app.domain.CategoriesRepository
