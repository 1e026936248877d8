package app.dao

import app.entity.AdsEntity
import app.entity.CategoryEntity
import app.entity.CategoryLevelEntry
import app.entity.CategoryListItem
import app.entity.CategoryPathEntry
import app.entity.FilterRootWithIdEntity
import app.entity.RootCategoryEntity
import app.library.model.CategoryLvlModel

abstract class CategoriesDao {

    abstract suspend fun getCategory(id: Long): CategoryEntity?
    abstract suspend fun insertCategories(categories: List<CategoryEntity>)
    abstract suspend fun deleteCategoryAndChildren(id: Long)
    abstract suspend fun deleteCategoryIfUnlinked(id: Long, filterIds: Set<Long>)
    abstract suspend fun getRootLevels(): List<CategoryLevelEntry>
    abstract suspend fun getCategoryIdsByFilter(filterId: Long): List<Long>
    abstract suspend fun insertRootCategory(rootCategory: RootCategoryEntity)
    abstract suspend fun insertCategoryRoots(roots: List<*>)
    abstract suspend fun insertFilterRoot(filterRoot: FilterRootWithIdEntity)
    abstract suspend fun insertAds(ads: AdsEntity)
    abstract suspend fun hasEditTime(editTime: Long?, id: Long): Boolean
    abstract suspend fun getCategoryCount(): Int
    abstract suspend fun getItemsByEditTime(editTime: Long?): List<CategoryListItem>
    abstract suspend fun getAds(): String?
    abstract suspend fun getLeafCategory(id: Long): CategoryEntity?
    abstract suspend fun deleteCategoryRoot(id: Long)
    abstract suspend fun clearFilterRoots(): Any?
    abstract suspend fun clearCategories(): Any?
    abstract fun existsWithChildren(id: Long): Boolean
    abstract suspend fun getRootContent(): String?
    abstract fun hasChildren(id: Long): Boolean
    abstract fun findParent(id: Long?): Long?
    abstract suspend fun getCategoryIdsByRoot(rootId: Long): List<Long>
    abstract suspend fun getRootItems(): List<CategoryListItem>
    abstract suspend fun getLevelsByEditTime(editTime: Long?): List<CategoryLevelEntry>
    abstract suspend fun getCategoryRoots(): List<CategoryPathEntry>
    abstract suspend fun getChildLevels(parentId: Long?): List<CategoryLevelEntry>
    abstract suspend fun clearRootContent()
    abstract suspend fun getChildItems(parentId: Long?): List<CategoryListItem>
    abstract suspend fun clearAds()
    abstract suspend fun queryPage(limit: Int, offset: Int): List<CategoryLevelEntry>

    open suspend fun linkChosenFiltersOf(categoryId: Long, categoryFilters: List<Long>?, chosenFilters: List<Long>) {
        linkChosenFilters(this, categoryId, categoryFilters, chosenFilters)
    }

    open suspend fun syncDeletesOf(desiredIds: Set<Long>, desiredFilterIds: Set<Long>) {
        syncDeletes(this, desiredIds, desiredFilterIds)
    }

    open suspend fun deleteCategoriesAndChildrenOf(ids: List<Long>) {
        deleteCategoriesAndChildren(this, ids)
    }

    open suspend fun deleteCategoryRootsOf(ids: List<Long>) {
        deleteCategoryRoots(this, ids)
    }

    open suspend fun getCategoryLevelsOf(parentId: Long?, editTime: Long?): List<CategoryLvlModel> {
        return getCategoryLevels(this, parentId, editTime)
    }

    open suspend fun getLeafCategoriesOf(filterId: Long): List<CategoryEntity> {
        return getLeafCategories(this, filterId)
    }

    companion object {
        @JvmStatic
        suspend fun linkChosenFilters(dao: CategoriesDao, categoryId: Long, categoryFilters: List<Long>?, chosenFilters: List<Long>) {
            // A null or empty filter list, or no choices, returns without touching storage.
            if (categoryFilters.isNullOrEmpty() || chosenFilters.isEmpty()) return
            for (filterId in chosenFilters) {
                // Only chosen filters that categoryId carries are linked; a filter chosen twice
                // gets two insertFilterRoot calls.
                if (categoryFilters.contains(filterId)) {
                    dao.insertFilterRoot(FilterRootWithIdEntity(categoryId, filterId))
                }
            }
        }

        // Deletes the categories under every stored root missing from desiredIds; under a root that
        // carries any of desiredFilterIds, the categories linked to one of those filters stay.
        @JvmStatic
        suspend fun syncDeletes(dao: CategoriesDao, desiredIds: Set<Long>, desiredFilterIds: Set<Long>) {
            val rootLevels = dao.getRootLevels()
            // The stored ids are copied into a list before any relation is deleted.
            val ids = ArrayList<Long>(rootLevels.size)
            for (level in rootLevels) {
                ids.add(level.id)
            }
            for (id in ids) {
                // Ids the caller still wants are left untouched.
                if (desiredIds.contains(id)) continue
                val root = dao.getCategory(id)
                // A missing root entry counts as having no desired filter, so every category
                // under it is deleted with its children.
                val hasDesiredFilter = root?.filters?.any { desiredFilterIds.contains(it) } ?: false
                val categoryIds = dao.getCategoryIdsByRoot(id)
                for (categoryId in categoryIds) {
                    // The flag is worked out once per id, so all its categories take the same branch.
                    if (!hasDesiredFilter) {
                        println("request ondelete if not filters by $categoryId")
                        dao.deleteCategoryAndChildren(categoryId)
                    } else {
                        println("request ondelete by $categoryId")
                        dao.deleteCategoryIfUnlinked(categoryId, desiredFilterIds)
                    }
                }
            }
        }

        @JvmStatic
        suspend fun deleteCategoriesAndChildren(dao: CategoriesDao, ids: List<Long>) {
            // One deleteCategoryAndChildren call per id, in list order; an empty list does nothing.
            for (id in ids) {
                dao.deleteCategoryAndChildren(id)
            }
        }

        @JvmStatic
        suspend fun deleteCategoryRoots(dao: CategoriesDao, ids: List<Long>) {
            // One deleteCategoryRoot call per id, in list order; an empty list does nothing.
            for (id in ids) {
                dao.deleteCategoryRoot(id)
            }
        }

        @JvmStatic
        suspend fun getCategoryLevels(dao: CategoriesDao, parentId: Long?, editTime: Long?): List<CategoryLvlModel> {
            // A null parentId lists the root levels. A non-negative parentId is passed as the
            // parent for getChildLevels. A negative parentId switches to editTime: parentId = -1
            // with editTime = 7 gives getLevelsByEditTime(7), and with a null editTime the list is
            // empty.
            val levels = when {
                parentId != null -> {
                    if (parentId >= 0) {
                        dao.getChildLevels(parentId)
                    } else if (editTime != null) {
                        dao.getLevelsByEditTime(editTime)
                    } else {
                        emptyList<CategoryLevelEntry>()
                    }
                }
                else -> dao.getRootLevels()
            }
            return levels.map { level ->
                val hasChildren = dao.hasChildren(level.id)
                CategoryLvlModel(
                    level.id,
                    level.title,
                    level.parent,
                    hasChildren,
                    level.hasContent
                )
            }
        }

        @JvmStatic
        suspend fun getLeafCategories(dao: CategoriesDao, filterId: Long): List<CategoryEntity> {
            val ids = dao.getCategoryIdsByFilter(filterId)
            // Ids with no stored leaf are dropped, so the result can be shorter than ids; order
            // is kept.
            return ids.mapNotNull { id -> dao.getLeafCategory(id) }
        }
    }
}
