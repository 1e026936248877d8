package app.categories3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.CategoriesService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tree.CategoryNode
import treeview.CategoryItem

/**
 * The category tree: a node's children, the whole tree, and whether a category has children.
 */
class CategoriesTreeViewModel(val categoriesService: CategoriesService) : ViewModel() {

    /** The children of parent (the top level for null), also added to parent's own children. */
    fun getCategories(parent: CategoryNode?, liveData: MutableLiveData<List<CategoryItem>>): Job =
        viewModelScope.launch(Dispatchers.IO) { getCategories(this@CategoriesTreeViewModel, parent, liveData) }

    /** Every category, as a tree whose top level is at level. */
    fun loadAllCategories(level: Int, liveData: MutableLiveData<List<CategoryItem>>): Job =
        viewModelScope.launch(Dispatchers.IO) { getAllCategories(this@CategoriesTreeViewModel, level, liveData) }

    fun checkSubcategories(categoryId: Long, liveData: MutableLiveData<Boolean>): Job =
        viewModelScope.launch(Dispatchers.IO) { hasSubcategories(this@CategoriesTreeViewModel, categoryId, liveData) }
}
