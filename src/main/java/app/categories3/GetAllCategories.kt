/*
 * Loads every category from the categories repository, turns them into tree items at the given
 * level, and posts them to the supplied LiveData.
 */
package app.categories3

import androidx.lifecycle.MutableLiveData
import treeview.CategoryItem

suspend fun getAllCategories(
    viewModel: CategoriesTreeViewModel,
    level: Int,
    liveData: MutableLiveData<List<CategoryItem>>
) {
    val adsRepository = viewModel.categoriesService.repository()
    val allCategories = adsRepository.allCategories()
    val childCategories = allCategories.toCategoryNodes(level).toMutableList()
    // postValue may be called off the main thread; observers receive the list later on the main
    // thread.
    liveData.postValue(childCategories)
}
