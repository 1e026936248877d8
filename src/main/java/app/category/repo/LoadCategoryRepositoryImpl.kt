/*
 * Loads category pages, root categories and counts from the remote resources API, driven by id and
 * filter selections kept in settings, and mirrors the results into the local category database.
 * Paged loads go from a load method to doRequest, which fetches with an authorization header, and
 * then to processResources. That step stores rating, root content and ads, then hands the
 * resources to MapCategoriesCoroutine with two callbacks that write categories and filter links.
 * Selections are read under the CURRENT, DOWNLOAD and DELETE ids, and CURRENT queries also send
 * the last update time so only newer items return. Per-selection download progress lives
 * separately in cacheStorage.
 */
package app.category.repo

import api.ResourcesApi
import category.mapping.MapCategoriesCoroutine
import app.dao.CategoriesDao
import app.dao.SettingsDao
import app.cache.CacheStorage
import app.entity.AdsEntity
import app.entity.CategoryEntity
import app.entity.CategoryFilterEntry
import app.entity.RatingSettingsEntity
import app.entity.RootCategoryEntity
import app.domain.CategoryRepository
import app.library.model.SettingDataModel
import app.util.containsSameElements
import app.util.joinWithCommas
import app.util.listOfArgs
import com.dravavel.data.entity.network.CategoryRequest
import com.dravavel.data.entity.network.FiltersRequest
import com.dravavel.data.entity.network.ResourcesNet
import com.dravavel.data.entity.network.RootCategoryNet
import com.dravavel.domain.state.CacheDownloadData
import com.dravavel.domain.state.IdentifierForHandleData
import com.dravavel.domain.state.TypeLoad
import com.dravavel.domain.state.UpdateCategoryInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class LoadCategoryRepositoryImpl(
    private val remoteApi: ResourcesApi,
    private val cacheRepository: CategoriesDao,
    private val settingsDao: SettingsDao,
    private val cacheStorage: CacheStorage
) : CategoryRepository {

    /**
     * The page becomes an offset of page * limit, so limit 20 and page 3 asks for items from 60
     * onward. Results are limited to items updated after the stored last update time. The method
     * returns the returned resource ids, or an empty list when there is no CURRENT entry or it
     * holds no category ids.
     */
    override suspend fun loadCurrentCategories(limit: Int, page: Int, parentId: Long): List<Long> {
        val updatedAfter = settingsDao.loadLastUpdateTime()
        val cache = getCacheEntry(IdentifierForHandleData.CURRENT) ?: return emptyList()
        if (cache.categories.isEmpty()) {
            return emptyList()
        }
        return doRequest(
            CategoryRequest(FiltersRequest(rootIds = cache.categories, after = updatedAfter), limit, page * limit),
            parentId,
            cache
        )
    }

    /**
     * Same flow for the DOWNLOAD selection, but without an update time, so the full content of the
     * chosen roots is requested.
     */
    override suspend fun loadDownloadCategories(limit: Int, page: Int, parentId: Long): List<Long> {
        val cache = getCacheEntry(IdentifierForHandleData.DOWNLOAD) ?: return emptyList()
        if (cache.categories.isEmpty())
            return emptyList()

        return doRequest(
            CategoryRequest(FiltersRequest(rootIds = cache.categories), limit, page * limit),
            parentId,
            cache
        )
    }

    /**
     * Queries by the chosen filter ids instead of root ids, and returns empty when the DOWNLOAD
     * entry has no filters even if it has categories.
     */
    override suspend fun loadDownloadFilteredCategories(limit: Int, page: Int, parentId: Long): List<Long> {
        val cache = getCacheEntry(IdentifierForHandleData.DOWNLOAD) ?: return emptyList()
        if (cache.filters.isEmpty())
            return emptyList()

        return doRequest(
            CategoryRequest(FiltersRequest(filters = cache.filters), limit, page * limit),
            parentId,
            cache
        )
    }

    /**
     * Filter-based counterpart of loadCurrentCategories, also limited by the last update time.
     */
    override suspend fun loadCurrentFilteredCategories(limit: Int, page: Int, parentId: Long): List<Long> {
        val updatedAfter = settingsDao.loadLastUpdateTime()
        val cache = getCacheEntry(IdentifierForHandleData.CURRENT) ?: return emptyList()
        if (cache.filters.isEmpty()) {
            return emptyList()
        }
        return doRequest(
            CategoryRequest(FiltersRequest(filters = cache.filters, after = updatedAfter), limit, page * limit),
            parentId,
            cache
        )
    }

    override suspend fun loadRootCategories(limit: Int, page: Int): List<Long> {
        // Only these fields are requested for root categories, and the page is stored through
        // doRootRequest.
        val args = listOfArgs("name", "id", "parent_id", "filter_values", "position")
        return doRootRequest(
            CategoryRequest(FiltersRequest(rootOnly = true), limit, page * limit, args)
        )
    }

    override suspend fun updateSelectedIdsForDownload(add: UpdateCategoryInfo.Add, remove: UpdateCategoryInfo.Remove) {
        val cacheEntry = getCacheEntry(IdentifierForHandleData.DOWNLOAD)
        // Progress is reset only when a DOWNLOAD entry already exists and differs in categories or
        // filters. With no entry yet, nothing is reset. The comparison must run before the save
        // below, or the entry would always match.
        if (cacheEntry != null && (!add.categories.containsSameElements(cacheEntry.categories) ||
            !add.filters.containsSameElements(cacheEntry.filters))
        ) {
            saveCacheDownloadData(IdentifierForHandleData.DOWNLOAD, CacheDownloadData.default())
        }

        // Each selection is saved as two comma-joined strings, filters first and categories
        // second.
        settingsDao.saveSettingData(IdentifierForHandleData.DOWNLOAD.id, joinWithCommas(add.filters), joinWithCommas(add.categories))
        settingsDao.saveSettingData(IdentifierForHandleData.DELETE.id, joinWithCommas(remove.filters), joinWithCommas(remove.categories))
    }

    override suspend fun countCategories(data: IdentifierForHandleData): Int {
        // A missing entry is treated as empty lists, so both counts become 0 without any network
        // call.
        val cache = getCacheEntry(data) ?: CategoryFilterEntry(data.id, emptyList(), emptyList())
        val updatedAfter = if (data == IdentifierForHandleData.CURRENT) settingsDao.loadLastUpdateTime() else null
        // Both count requests run at the same time and are summed, for example 12 category results
        // plus 5 filter results give 17.
        return coroutineScope {
            awaitAll(
                *arrayOf(
                    async { getCategoryCount(cache.categories, updatedAfter) },
                    async { getFilterCount(cache.filters, updatedAfter) }
                )
            ).sum()
        }
    }

    /**
     * Returns null when no CURRENT selection is stored.
     */
    override suspend fun getCurrentIds() = getCacheEntry(IdentifierForHandleData.CURRENT)?.run {
        SettingDataModel(filters, categories)
    }

    override suspend fun deleteUnnecessaryCategoriesIfNeed() {
        val cacheDownloadData = getCacheDownloadData(IdentifierForHandleData.DOWNLOAD)
        // Pruning runs only while download progress is still at page 0 with type CATEGORY, so it
        // does not happen in the middle of a paged category download.
        if (cacheDownloadData.pageLoaded == 0 && cacheDownloadData.type == TypeLoad.CATEGORY) {
            deleteUnnecessaryCategories()
        }
    }

    override suspend fun clearCategories() = deleteUnnecessaryCategoriesIfNeed()

    override suspend fun deleteCategory(id: Long) {
        cacheRepository.deleteCategoryAndChildren(id)
    }

    /**
     * Progress is kept under the key "Loaded data " followed by the selection id. When reading, a
     * missing entry yields CacheDownloadData.default().
     */
    override fun saveCacheDownloadData(typeLoad: IdentifierForHandleData, data: CacheDownloadData) =
        cacheStorage.saveCacheEntry(getCacheKey(typeLoad), data)

    override fun getCacheDownloadData(typeLoad: IdentifierForHandleData) =
        cacheStorage.getCacheEntry(getCacheKey(typeLoad), CacheDownloadData::class) ?: CacheDownloadData.default()

    private fun getCacheKey(typeLoad: IdentifierForHandleData) = "Loaded data ${typeLoad.id}"

    private suspend fun deleteUnnecessaryCategories() {
        val currentIds = getCacheEntry(IdentifierForHandleData.CURRENT)!!
        val deleteIds = getCacheEntry(IdentifierForHandleData.DELETE)!!

        // Kept ids are the current ids minus the ids marked for deletion. For example, current
        // categories {1, 2, 3} with delete {2} keep {1, 3}. Filters are reduced the same way, and
        // syncDeletesOf receives only the kept sets.
        val keptCategoryIds = currentIds.categories.toSet().minus(deleteIds.categories.toSet())
        val deletedFilterIds = deleteIds.filters.toSet()
        val keptFilterIds = currentIds.filters.toSet().minus(deletedFilterIds)
        cacheRepository.syncDeletesOf(keptCategoryIds, keptFilterIds)
    }

    /**
     * An empty list skips the request and counts as 0.
     */
    private suspend fun getCategoryCount(categories: List<Long>, updatedAfter: Long?) =
        if (categories.isEmpty()) 0 else remoteApi.fetchResourcesCount(
            HashMap<String, String>().apply {
                this["Authorization"] = "YOUR_API_TOKEN"
            },
            CategoryRequest(FiltersRequest(rootIds = categories, after = updatedAfter))
        ).count

    private suspend fun getFilterCount(filters: List<Long>, updatedAfter: Long?) =
        if (filters.isEmpty()) 0 else remoteApi.fetchResourcesCount(
            HashMap<String, String>().apply {
                this["Authorization"] = "YOUR_API_TOKEN"
            },
            CategoryRequest(FiltersRequest(filters = filters, after = updatedAfter))
        ).count

    private suspend fun doRequest(
        request: CategoryRequest,
        parentId: Long,
        cache: CategoryFilterEntry
    ): List<Long> {
        println("request $request")
        // A null response returns an empty list before anything is written, including rating
        // settings.
        return processResources(remoteApi.fetchResources(
            HashMap<String, String>().apply {
                this["Authorization"] = "YOUR_API_TOKEN"
            },
            request
        ) ?: return emptyList(), parentId, cache)
    }


    private suspend fun processResources(
        resourcesResponse: ResourcesNet,
        parentId: Long,
        cache: CategoryFilterEntry
    ): List<Long> {
        val rootContent = resourcesResponse.rootContent
        val ads = resourcesResponse.ads
        // The rating flag comes from the response first, then the stored value, then true. It is
        // saved on every non-null response, even one that is otherwise empty.
        val rating = resourcesResponse.enableRating ?: (settingsDao.getRatingEnabled() ?: true)
        settingsDao.saveRatingSettings(RatingSettingsEntity(rating))

        // Returns early only when resources, root content and ads are all absent. Root content and
        // ads are then handled independently of each other.
        if ((resourcesResponse.resources.isNullOrEmpty()) && rootContent == null && ads == null) return emptyList()
        if (rootContent != null) {
            cacheRepository.insertRootCategory(RootCategoryEntity(rootContent, 0))
            // An empty root content list triggers clearRootContent after the insert.
            if (rootContent.isEmpty()) {
                cacheRepository.clearRootContent()
            }
        }
        if (ads != null) {
            cacheRepository.insertAds(AdsEntity(ads, 0))
            // An empty ads list triggers clearAds after the insert.
            if (ads.isEmpty()) {
                cacheRepository.clearAds()
            }
        }
        // Mapping runs on the IO dispatcher, and the two callbacks write its output to the DAO.
        // cache.filters is passed so that only chosen filters are linked.
        withContext(Dispatchers.IO) {
            MapCategoriesCoroutine.mapCategories(
                resourcesResponse.resources,
                parentId,
                HandleResponseCoroutine(this@LoadCategoryRepositoryImpl),
                AddFilterCoroutine(this@LoadCategoryRepositoryImpl, cache.filters),
            )
        }
        // The returned ids are those of the response resources, in response order.
        return resourcesResponse.resources?.map { it.id } ?: emptyList()
    }

    /**
     * A null root response is treated as RootCategoryNet(null), which produces an empty result.
     */
    private suspend fun doRootRequest(request: CategoryRequest): List<Long> =
        processRootCategories(
            remoteApi.fetchRootCategories(
                HashMap<String, String>().apply {
                    this["Authorization"] = "YOUR_API_TOKEN"
                },
                request,
            ) ?: RootCategoryNet(null)
        )

    private suspend fun processRootCategories(
        rootCategoryResponse: RootCategoryNet
    ): List<Long> {
        val categories = rootCategoryResponse.resources ?: return emptyList()
        if (categories.isEmpty()) return emptyList()
        val catalogs = categories.map { it.asEntity() }
        // Existing roots with the same ids are deleted before the insert so the new rows replace
        // them, which makes the order of these two calls matter.
        cacheRepository.deleteCategoryRootsOf(catalogs.map { it.id })
        cacheRepository.insertCategoryRoots(catalogs)
        return categories.map { it.id }
    }

    /**
     * Returns the stored CategoryFilterEntry for the selection, or null if none is saved.
     */
    private suspend fun getCacheEntry(type: IdentifierForHandleData) =
        settingsDao.getSettingData(type.id)

    override suspend fun clearFilters() = settingsDao.applyPendingSettingData()

    /**
     * The stored time becomes the after value used by the CURRENT queries and counts.
     */
    override suspend fun syncFilters(time: Long) = settingsDao.setLastUpdateTime(time)

    /**
     * Stores a page of mapped categories and deletes those the server has deleted.
     */
    private class HandleResponseCoroutine(private val repository: LoadCategoryRepositoryImpl) :
        suspend (List<CategoryEntity>, List<Long>) -> Unit {
        // Inserts run before deletions, so an id found in both lists ends up removed together with
        // its children.
        override suspend fun invoke(categories: List<CategoryEntity>, deletedIds: List<Long>) {
            repository.cacheRepository.insertCategories(categories)
            repository.cacheRepository.deleteCategoriesAndChildrenOf(deletedIds)
        }
    }

    /**
     * Links a stored category to each of the chosen filters it has, so that dropping a filter
     * later finds the categories it brought.
     */
    private class AddFilterCoroutine(
        private val repository: LoadCategoryRepositoryImpl,
        private val chosenFilters: List<Long>
    ) : suspend (Long, List<Long>?) -> Unit {
        /**
         * categoryFilters may be null and is passed on unchanged, and the DAO matches it against
         * the chosen filters.
         */
        override suspend fun invoke(categoryId: Long, categoryFilters: List<Long>?) {
            repository.cacheRepository.linkChosenFiltersOf(categoryId, categoryFilters, chosenFilters)
        }
    }
}
