package app.categories3

import androidx.lifecycle.MutableLiveData
import treeview.CategoryItem

suspend fun getAllCategories(
    viewModel: CategoriesTreeViewModel,
    parentNodeId: Int,
    label: MutableLiveData<List<CategoryItem>>
) {
    val adsRepository = viewModel.adsService.repository()
    val allCategories = adsRepository.allCategories()
    // toMutableList always builds a new list, so later changes never touch allCategories.
    val childCategories = allCategories.toCategoryNodes(parentNodeId).toMutableList()
    label.postValue(childCategories)
}
