/*
 * When the about load fails, posts the exception to the view model's state as an error.
 */
package app.splash.viewmodel

import app.library.model.Result as Resource

/* part of: SplashViewModel.sendStatistic */
class LoadNewAboutError(private val viewModel: SplashViewModel) : (Exception) -> Unit {
    override fun invoke(exc: Exception) {
        viewModel.state.postValue(Resource.ResultError(exc))
    }
}
