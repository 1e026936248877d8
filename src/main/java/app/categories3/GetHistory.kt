/*
 * Reads a category's stored history as a mutable list of categories and publishes it on the main
 * thread, or null if there is none.
 */
package app.categories3

import androidx.lifecycle.MutableLiveData
import com.alralio.explore.model.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getHistory(viewModel: MainCategoriesViewModel, categoryId:Long, historyLiveData:MutableLiveData<MutableList<Category>?>){
    val history = viewModel.categoriesService.repository().getHistory(categoryId)?.toCategories()?.toMutableList()
    withContext(Dispatchers.Main){
        // Assigning value directly must happen on the main thread, hence the context switch.
        historyLiveData.value = history
    }
}
