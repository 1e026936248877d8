package app.categories3

import app.library.model.CategoryModel
import com.alralio.explore.model.Category

/**
 * The categories a list shows, without the missing ones; none for no list.
 */
internal fun List<CategoryModel?>?.toCategories(): List<Category> = orEmpty().filterNotNull().map { Category.from(it) }
