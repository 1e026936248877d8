package app.category.repo

import app.dao.CategoriesDao
import app.library.model.CategoryLvlModel
import app.library.model.CategoryModel
import app.entity.CategoryEntity
import app.entity.CategoryListItem
import org.koin.core.component.get

/**
 * Every stored category, read a page at a time, as a flat list in position order.
 */
internal suspend fun loadCategoriesFromDb(repository: CategoriesRepositoryImpl): List<CategoryLvlModel> {
    val categoriesDao: CategoriesDao = repository.get()
    val list = ArrayList<CategoryLvlModel>()
    var page = 0
    while (true) {
        val rows = categoriesDao.queryPage(100, page * 100)
        rows.mapTo(list) { CategoryLvlModel(it.id, it.title, it.parent, categoriesDao.hasChildren(it.id), it.hasContent) }
        if (rows.size < 100) return list
        page++
    }
}

/**
 * Puts each category into its parent's child list; the result is the categories with no parent
 * (or whose parent is not in the list), in the order given.
 */
internal fun List<CategoryLvlModel>.toCategoryTree(): List<CategoryLvlModel> {
    val byId = associateBy { it.id }
    val roots = ArrayList<CategoryLvlModel>()
    for (category in this) {
        val parent = category.parent?.let { byId[it] }
        if (parent == null) roots.add(category) else parent.child.add(category)
    }
    return roots
}

/**
 * Stored categories, whole (CategoryEntity) or as list rows (CategoryListItem), as models.
 */
internal fun List<*>.toCategoryModels(): ArrayList<CategoryModel> = mapTo(ArrayList()) {
    if (it is CategoryEntity) it.toCategoryModel() else (it as CategoryListItem).let { item ->
        CategoryModel(item.id, item.title, item.description, null, item.preview, null, item.parentCategoryId, item.isFavorite, 0, null, null)
    }
}

internal fun CategoryEntity.toCategoryModel() = CategoryModel(
    id, title, description, content, preview, note, parentCategoryId, isFavorite, position, likes, dislikes
)
