package app.splash.viewmodel

/* compiled from: SplashViewModel.kt */
class SendStatisticSuspend(private val viewModel: SplashViewModel) {
    suspend fun run() {
        // Both outcomes continue in new coroutines. No state is posted here.
        viewModel.statisticUseCase.repository().send(SendStatisticSuccess(viewModel), SendStatisticError(viewModel))
    }
}
