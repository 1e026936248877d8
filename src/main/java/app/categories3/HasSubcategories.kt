/*
 * Asks the categories repository whether a category has children and writes the answer to the
 * LiveData.
 */
package app.categories3

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun hasSubcategories(viewModel: CategoriesTreeViewModel, categoryId: Long, liveData: MutableLiveData<Boolean>) {
    val adsRepository = viewModel.categoriesService.repository()
    val hasSubcategories = adsRepository.hasSubcategories(categoryId)
    // Setting value directly must happen on the main thread, so the write switches to
    // Dispatchers.Main.
    withContext(Dispatchers.Main) {
        liveData.value = hasSubcategories
    }
}
