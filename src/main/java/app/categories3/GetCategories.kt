/*
 * Loads the direct subcategories of a parent, or of the root when the parent is null, and turns
 * them into tree nodes one level deeper. It attaches them under the parent and posts them to the
 * LiveData.
 */
package app.categories3

import androidx.lifecycle.MutableLiveData
import tree.CategoryNode
import treeview.CategoryItem

suspend fun getCategories(
    viewModel: CategoriesTreeViewModel,
    parentNode: CategoryNode?,
    liveData: MutableLiveData<List<CategoryItem>>,
) {
    val adsRepository = viewModel.categoriesService.repository()
    val subcategories = adsRepository.subcategories(parentNode?.id)
    // A null parent gives level 0; a parent with index 2 gives children at index 3.
    val childCategories = subcategories.toCategoryNodes((parentNode?.index ?: -1) + 1)
    // With a null parent nothing is attached; the loaded nodes are only posted.
    parentNode?.children?.addAll(childCategories)
    val result = ArrayList(childCategories)
    liveData.postValue(result)
}
