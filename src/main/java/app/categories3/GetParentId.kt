/*
 * Looks up a category's parent id and posts it; with onlyValid set, a parent that is not an
 * existing category is posted as null.
 */
package app.categories3

import androidx.lifecycle.MutableLiveData

internal suspend fun getParentId(viewModel: MainCategoriesViewModel, categoryId:Long?, onlyValid:Boolean, parentIdLiveData:MutableLiveData<Long?>){
    val parent = viewModel.categoriesService.repository().getParentId(categoryId)
    // A null parent needs no existence check.
    if(parent==null||!onlyValid) {
        parentIdLiveData.postValue(parent)
    } else{
        val result = viewModel.categoriesService.repository().categoryExists(parent)
        if(result) parentIdLiveData.postValue(parent) else parentIdLiveData.postValue(null)
    }
}
