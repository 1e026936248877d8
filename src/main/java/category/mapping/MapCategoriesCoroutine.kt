/*
 * Turns network categories into CategoryEntity rows in order of parentCategoryId, and collects the
 * ids of those with deletedAt set instead. onSaved receives both lists once, then onEach receives
 * each kept id with its filters.
 */
package category.mapping

import app.entity.CategoryEntity
import com.dravavel.data.entity.network.CategoryNet
import java.util.LinkedList

/**
 * Maps list of CategoryNet to list of CategoryEntity.
 */
internal object MapCategoriesCoroutine {

    private class ParentIdComparator : Comparator<CategoryNet> {

        override fun compare(o1: CategoryNet, o2: CategoryNet): Int {
            // compareValues puts a null parent id before any value.
            return compareValues(o1.parentCategoryId, o2.parentCategoryId)
        }
    }

    suspend fun mapCategories(
        categories: List<CategoryNet>?,
        rootId: Long?,
        onSaved: suspend (List<CategoryEntity>, List<Long>) -> Unit,
        onEach: suspend (Long, List<Long>?) -> Unit,
    ) {

        val entityCategories: ArrayList<CategoryEntity> = ArrayList()
        val filters: LinkedList<Pair<Long, List<Long>?>> = LinkedList()
        val deletedCategories: ArrayList<Long> = ArrayList()
        val categoriesSorted: List<CategoryNet>? = categories?.sortedWith(ParentIdComparator())

        categoriesSorted?.forEach {
            if (it.deletedAt == null) {
                // The parent is looked up in the original, unsorted list
                val parent: CategoryNet? =
                    categories?.find { filter -> filter.id == it.parentCategoryId }
                // Extends the child's own list in place and keeps duplicates: parent [1,2], child
                // [3] gives [3,1,2]. A child whose filters are null gets none. A parent processed
                // earlier passes on filters it already inherited.
                parent?.filters?.let { parentFilters ->
                    it.filters?.addAll(parentFilters)
                }
                filters.add(Pair(it.id, it.filters))
                entityCategories.add(
                    CategoryEntity(
                        categoryId = it.id,
                        title = it.title,
                        prev = it.preview,
                        parentId = it.parentCategoryId,
                        filters = it.filters,
                        types = rootId,
                        contents = it.content,
                        description = it.description,
                        position = it.position,
                        likes = it.likes,
                        dislikes = it.dislikes,
                        serverParentId = it.rootId
                    )
                )
            } else {
                deletedCategories.add(it.id)
            }

        }
        // Runs even for null or empty input, with two empty lists.
        onSaved(entityCategories, deletedCategories)
        // Pairs are buffered so that every onEach call comes after onSaved.
        filters.forEach { onEach(it.first, it.second) }
    }
}
