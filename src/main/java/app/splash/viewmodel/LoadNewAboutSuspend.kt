/*
 * Starts the about load, passing success on to the category load and failure to the error state.
 */
package app.splash.viewmodel

/* part of: SplashViewModel.sendStatistic */
class LoadNewAboutSuspend(private val viewModel: SplashViewModel) {
    suspend fun run() {
        viewModel.aboutService.repository.value.loadAbout(LoadNewAboutSuccess(viewModel), LoadNewAboutError(viewModel))
    }
}
