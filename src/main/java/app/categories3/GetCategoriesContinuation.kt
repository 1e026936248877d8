package app.categories3

import androidx.lifecycle.z_2
import tree.CategoryNode
import treeview.CategoryItem
import ya.i0_2

suspend fun getCategories(
    viewModel: CategoriesTreeViewModel,
    parentNode: CategoryNode?,
    label: z_2<List<CategoryItem>>,
) {
    val adsRepository = viewModel.adsService.repository()
    val subcategories = adsRepository.subcategories(parentNode?.id)
    // A null parent gives 0 (-1 + 1); a parent at index 2 gives 3.
    val childCategories = i0_2.M((parentNode?.index ?: -1) + 1, subcategories)
    // Only a non-null parent with non-null children receives the new nodes.
    parentNode?.children?.addAll(childCategories)
    val result = ArrayList(childCategories)
    label.i(result)
}
