package app.categories3

import app.library.model.CategoryLvlModel
import app.library.model.CategoryModel
import com.alralio.explore.model.Category
import tree.CategoryNode

/**
 * The categories a list shows, without the missing ones; none for no list.
 */
internal fun List<CategoryModel?>?.toCategories(): List<Category> = orEmpty().filterNotNull().map { Category.from(it) }

/**
 * Tree nodes for the categories at level, each with its loaded children one level below.
 */
internal fun List<CategoryLvlModel>?.toCategoryNodes(level: Int): List<CategoryNode> = orEmpty().map { model ->
    CategoryNode(model.id, model.title, model.parent, level, model.isHasChild, model.hasContent).also {
        it.children.addAll(model.child.toCategoryNodes(level + 1))
    }
}
