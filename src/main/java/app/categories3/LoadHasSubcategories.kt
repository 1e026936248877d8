/*
 * Asks the categories repository whether a category has subcategories and posts the answer to the
 * given LiveData.
 */
package app.categories3

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadHasSubcategories(viewModel:MainCategoriesViewModel, categoryId:Long, subcategoriesLiveData:MutableLiveData<Boolean>){
    val hasSubcategories = viewModel.categoriesService.repository().hasSubcategories(categoryId)
    withContext(Dispatchers.Main){
        subcategoriesLiveData.postValue(hasSubcategories)
    }
}
