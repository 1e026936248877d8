/*
 * Clears the search repository, then loads category pages and posts success or the failure's
 * exception to the view model's state.
 */
package app.splash.viewmodel

import app.library.model.Result as Resource
import paginator.loadPages

/* part of: SplashViewModel.sendStatistic */
class LoadNewCategoriesSuspend(private val viewModel: SplashViewModel) {
    suspend fun run() {
        // The reset runs before loading begins, so the search repository is already empty while
        // pages load.
        viewModel.searchService.repository.value.reset()
        val collector = CategoriesCollector(3, null)
        val deferred = viewModel.categorySource.loadPages(0, 20, 5, collector)
        val result = deferred.await()
        if (result.isSuccess) {
            viewModel.state.postValue(Resource.ResultSuccess(null))
        }
        // A failed result posts its exception here; the success state above carries no data.
        val exc = result.exceptionOrNull()
        if (exc != null) {
            viewModel.state.postValue(Resource.ResultError(exc))
        }
    }
}
