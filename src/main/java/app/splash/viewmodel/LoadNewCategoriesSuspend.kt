package app.splash.viewmodel

import androidx.datastore.preferences.protobuf.n_2
import app.state.Resource

/* compiled from: SplashViewModel.kt */
class LoadNewCategoriesSuspend(private val viewModel: SplashViewModel) {
    suspend fun run() {
        // The repository is reset before the batch load starts.
        viewModel.categoriesUseCase.repository.value.reset()
        val collector = CategoriesCollector(3, null)
        val deferred = n_2.r(viewModel.categorySource, 0, 20, 5, collector)
        val result = deferred.await()
        // A Result is either success or failure, so exactly one state is posted.
        if (result.isSuccess) {
            viewModel.state.postValue(Resource.ResultSuccess(null))
        }
        val exc = result.exceptionOrNull()
        if (exc != null) {
            viewModel.state.postValue(Resource.ResultError(exc))
        }
    }
}
