/*
 * Serves category data from the local DAOs through the CategoryRepository contract, with the DAOs
 * resolved lazily through Koin injection. Several reads use the settings DAO's last update time to
 * pick out edited categories. Several calls switch to the IO dispatcher around DAO work. Paths are
 * built by following parent ids upward. Rating data is exposed only when the stored rating flag is
 * on. cleanAllBase wipes four stored tables, and isEmptyCategoryBase runs it itself when no
 * current settings entry exists.
 */
package app.category.repo

import api.ResourcesApi
import app.dao.CategoriesDao
import app.dao.SettingsDao
import app.library.model.CategoryLvlModel
import app.library.model.CategoryModel
import app.library.model.CategoryRootModel
import app.library.model.ResourceRatingModel
import com.dravavel.domain.state.IdentifierForHandleData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repository.CategoryRepository

class CategoriesRepositoryImpl : CategoryRepository, KoinComponent {

    /**
     * Each injected DAO is resolved on first access rather than at construction.
     */
    private val resourcesApi: ResourcesApi by inject()
    private val categoriesDao: CategoriesDao by inject()
    private val settingsDao: SettingsDao by inject()

    override suspend fun getAllCategories(): List<CategoryLvlModel>? {
        // Loading runs on the IO dispatcher, and toCategoryTree then runs on Default.
        val list = withContext(Dispatchers.IO) {
            loadCategoriesFromDb(this@CategoriesRepositoryImpl)
        }

        return withContext(Dispatchers.Default) {
            list.toCategoryTree()
        }
    }

    override suspend fun isCategoryLinked(categoryId: Long): Boolean {
        // The last update time is passed on as returned, including when it is null.
        val lastSyncTime = settingsDao.getLastUpdateTime()
        return categoriesDao.hasEditTime(lastSyncTime, categoryId)
    }

    override fun findParent(id: Long?): Any? {
        return categoriesDao.findParent(id)
    }

    override suspend fun getCategoriesLvlByParentId(parentId: Long?): List<CategoryLvlModel>? {
        return withContext(Dispatchers.IO) {
            categoriesDao.getCategoryLevelsOf(parentId, settingsDao.getLastUpdateTime())
        }
    }

    override suspend fun existsCategory(id: Long): Boolean {
        return categoriesDao.existsWithChildren(id)
    }

    override suspend fun getRootCategories(): List<CategoryRootModel>? {
        return withContext(Dispatchers.IO) {
            categoriesDao.getCategoryRoots()
                .map { CategoryRootModel(it.id, it.name, it.position) }
        }
    }

    /**
     * The sign of parentId picks the query. Null gives root items, zero or above gives that
     * parent's children, and a negative value gives items edited since the last sync.
     */
    override suspend fun getCategories(parentId: Long?): List<CategoryModel?>? {
        return withContext(Dispatchers.IO) {
            (if (parentId == null) {
                categoriesDao.getRootItems()
            } else if (parentId >= 0) {
                categoriesDao.getChildItems(parentId)
            } else {
                val lastSyncTime = settingsDao.getLastUpdateTime()
                lastSyncTime
                    ?: return@withContext ArrayList<CategoryModel>()
                categoriesDao.getItemsByEditTime(lastSyncTime)
            }).toCategoryModels()
        }
    }

    override suspend fun getCategory(id: Long): CategoryModel? {
        return categoriesDao.getCategory(id)?.toCategoryModel()
    }

    override suspend fun getCategoryPath(id: Long): List<CategoryModel>? {
        val list = ArrayList<CategoryModel>()
        // The path is collected from the category up to the root, so it is returned reversed
        return addCategoryToPath(id, list).asReversed()
    }

    /**
     * Clears root content, ads, categories and filter roots, in that order.
     */
    override suspend fun cleanAllBase() {
        categoriesDao.clearRootContent()
        categoriesDao.clearAds()
        categoriesDao.clearCategories()
        categoriesDao.clearFilterRoots()
    }

    override suspend fun hasChildCategories(id: Long): Boolean {
        return withContext(Dispatchers.IO) {
            categoriesDao.hasChildren(id)
        }
    }

    override suspend fun isEmptyCategoryBase(): Boolean {
        // A missing current settings entry wipes the stored data before the root items are
        // checked.
        if (settingsDao.getSettingData(IdentifierForHandleData.CURRENT.id) == null
        ) {
            cleanAllBase()
        }
        return categoriesDao.getRootItems()
            .isEmpty()
    }

    override suspend fun getContent(): String? {
        return categoriesDao.getAds()
    }


    override suspend fun getRootContent(): String? {
        val rootContent = categoriesDao.getRootContent()

        println("value root ${rootContent?.split("\n")?.joinToString("||")}")
        return rootContent
    }


    override suspend fun getEndCategoriesByFilter(id: Long): List<CategoryModel> {
        return withContext(Dispatchers.IO) {
            categoriesDao.getLeafCategoriesOf(id)
                .toCategoryModels()
        }
    }

    override suspend fun getResourceRating(id: Long): ResourceRatingModel? {
        val entry = categoriesDao.getCategory(id)
        val serverState = settingsDao.getRatingEnabled()
        // Only an explicit true enables ratings; null and false both yield null. If the category
        // is missing, likes and dislikes stay null.
        return if (serverState == true) {
            ResourceRatingModel().apply {
                likes = entry?.likes
                dislikes = entry?.dislikes
            }
        } else {
            null
        }
    }

    /**
     * Recursion ends when a category is not found or has no parent id. Each step appends the
     * current category before visiting its parent. For example, id 5 whose parent is 2, a root,
     * collects [5, 2], which getCategoryPath returns as [2, 5].
     */
    private suspend fun addCategoryToPath(
        id: Long,
        list: MutableList<CategoryModel>
    ): MutableList<CategoryModel> {
        val categoryModel = categoriesDao.getCategory(id)?.toCategoryModel()
        categoryModel?.let { list.add(it) }
        categoryModel?.parentCategoryId?.let { return addCategoryToPath(it, list) }
        return list
    }

}
