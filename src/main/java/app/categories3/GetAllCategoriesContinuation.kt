package app.categories3

import androidx.lifecycle.z_2
import treeview.CategoryItem
import ya.i0_2

suspend fun getAllCategories(
    viewModel: CategoriesTreeViewModel,
    parentNodeId: Int,
    label: z_2<List<CategoryItem>>
) {
    val adsRepository = viewModel.adsService.repository()
    val allCategories = adsRepository.allCategories()
    // toMutableList always builds a new list, so later changes never touch allCategories.
    val childCategories = i0_2.M(parentNodeId, allCategories).toMutableList()
    label.i(childCategories)
}
