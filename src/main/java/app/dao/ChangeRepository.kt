package app.dao

import app.entity.AdsEntity
import app.entity.CategoryEntity
import app.entity.CategoryLevelEntry
import app.entity.CategoryListItem
import app.entity.CategoryPathEntry
import app.entity.FilterRootWithIdEntity
import app.entity.RootCategoryEntity
import app.library.model.CategoryLvlModel

abstract class ChangeRepository {

    abstract suspend fun fetchRemoteEntry(cursor: Long): CategoryEntity?
    abstract suspend fun storeEntries(items: List<CategoryEntity>)
    abstract suspend fun deleteRelation(relationId: Long)
    abstract suspend fun deleteRelations(relationId: Long, targetIds: Set<Long>)
    abstract suspend fun loadChangeIds(): List<CategoryLevelEntry>
    abstract suspend fun fetchEntry(filterId: Long): List<Long>
    abstract suspend fun insertRootCategory(entry: RootCategoryEntity)
    abstract suspend fun insertCatalogEntities(rows: List<*>)
    abstract suspend fun removeRelation(relation: FilterRootWithIdEntity)
    abstract suspend fun insertRequest(leg: AdsEntity)
    abstract suspend fun hasRelation(rootId: Long?, changeId: Long): Boolean
    abstract suspend fun getPendingCount(): Int
    abstract suspend fun loadFiltersFor(rootId: Long?): List<CategoryListItem>
    abstract suspend fun getDeviceId(): String?
    abstract suspend fun fetchChange(cursor: Long): CategoryEntity?
    abstract suspend fun deleteItem(id: Long)
    abstract suspend fun sendPayload(): Any?
    abstract suspend fun receivePayload(): Any?
    abstract fun isDeleted(id: Long): Boolean
    abstract suspend fun loadPendingRequest(): String?
    abstract fun isFiltered(id: Long): Boolean
    abstract fun findParent(id: Long?): Long?
    abstract suspend fun resolveFilter(filterId: Long): List<Long>
    abstract suspend fun loadFilters(): List<CategoryListItem>
    abstract suspend fun loadLinkedChanges(rootId: Long?): List<CategoryLevelEntry>
    abstract suspend fun loadSubscriptions(): List<CategoryPathEntry>
    abstract suspend fun loadChangesSince(timestamp: Long?): List<CategoryLevelEntry>
    abstract suspend fun loadDeletions()
    abstract suspend fun loadEntriesOf(filterId: Long?): List<CategoryListItem>
    abstract suspend fun loadState()
    abstract suspend fun queryPage(page: Int, limit: Int): List<CategoryLevelEntry>

    open suspend fun pruneRelationsOf(rootId: Long, relationIds: List<Long>?, candidateIds: List<Long>) {
        pruneRelations(this, rootId, relationIds, candidateIds)
    }

    open suspend fun syncDeletesOf(desiredIds: Set<Long>, deletedIds: Set<Long>) {
        syncDeletes(this, desiredIds, deletedIds)
    }

    open suspend fun deleteItemsOf(candidateIds: List<Long>) {
        deleteItems(this, candidateIds)
    }

    open suspend fun purgeItemsOf(entries: List<Long>) {
        purgeItems(this, entries)
    }

    open suspend fun loadChangeListOf(rootId: Long?, filterId: Long?): List<CategoryLvlModel> {
        return loadChangeList(this, rootId, filterId)
    }

    open suspend fun fetchAllEntriesOf(filterId: Long): List<CategoryEntity> {
        return fetchAllEntries(this, filterId)
    }

    companion object {
        @JvmStatic
        suspend fun pruneRelations(dao: ChangeRepository, rootId: Long, relationIds: List<Long>?, candidateIds: List<Long>) {
            // A null or empty relation list, or no candidates, returns without touching storage.
            if (relationIds.isNullOrEmpty() || candidateIds.isEmpty()) return
            for (candidateId in candidateIds) {
                // Only candidates already related to rootId are removed; a candidate listed twice
                // gets two removeRelation calls.
                if (relationIds.contains(candidateId)) {
                    dao.removeRelation(FilterRootWithIdEntity(rootId, candidateId))
                }
            }
        }

        // Clears the relations of every stored id missing from desiredIds; an entry that references
        // any of deletedIds only loses the links to those ids.
        @JvmStatic
        suspend fun syncDeletes(dao: ChangeRepository, desiredIds: Set<Long>, deletedIds: Set<Long>) {
            val storedLinks = dao.loadChangeIds()
            // The stored ids are copied into a list before any relation is deleted.
            val ids = ArrayList<Long>(storedLinks.size)
            for (link in storedLinks) {
                ids.add(link.id)
            }
            for (id in ids) {
                // Ids the caller still wants are left untouched.
                if (desiredIds.contains(id)) continue
                val remote = dao.fetchRemoteEntry(id)
                // A missing remote entry counts as having no deleted relation, so every relation
                // under each of its filters is cleared.
                val hasDeletedRelation = remote?.filters?.any { deletedIds.contains(it) } ?: false
                val filters = dao.resolveFilter(id)
                for (filterId in filters) {
                    // The flag is worked out once per id, so all its filters take the same branch.
                    if (!hasDeletedRelation) {
                        println("request ondelete if not filters by $filterId")
                        dao.deleteRelation(filterId)
                    } else {
                        println("request ondelete by $filterId")
                        dao.deleteRelations(filterId, deletedIds)
                    }
                }
            }
        }

        @JvmStatic
        suspend fun deleteItems(dao: ChangeRepository, rootIds: List<Long>) {
            // One deleteRelation call per id, in list order; an empty list does nothing.
            for (id in rootIds) {
                dao.deleteRelation(id)
            }
        }

        @JvmStatic
        suspend fun purgeItems(dao: ChangeRepository, ids: List<Long>) {
            // One deleteItem call per id, in list order; an empty list does nothing.
            for (id in ids) {
                dao.deleteItem(id)
            }
        }

        @JvmStatic
        suspend fun loadChangeList(dao: ChangeRepository, rootId: Long?, filterId: Long?): List<CategoryLvlModel> {
            // A null rootId lists every stored change. A non-negative rootId is passed as the
            // timestamp for loadChangesSince. A negative rootId switches to filterId: rootId = -1
            // with filterId = 7 gives loadLinkedChanges(7), and with a null filterId the list is
            // empty.
            val links = when {
                rootId != null -> {
                    if (rootId >= 0) {
                        dao.loadChangesSince(rootId)
                    } else if (filterId != null) {
                        dao.loadLinkedChanges(filterId)
                    } else {
                        emptyList<CategoryLevelEntry>()
                    }
                }
                else -> dao.loadChangeIds()
            }
            return links.map { link ->
                val state = dao.isFiltered(link.id)
                CategoryLvlModel(
                    link.id,
                    link.title,
                    link.parent,
                    state,
                    link.hasContent
                )
            }
        }

        @JvmStatic
        suspend fun fetchAllEntries(dao: ChangeRepository, filterId: Long): List<CategoryEntity> {
            val ids = dao.fetchEntry(filterId)
            // Ids with no stored change are dropped, so the result can be shorter than ids; order
            // is kept.
            return ids.mapNotNull { id -> dao.fetchChange(id) }
        }
    }
}
