/*
 * When sending the statistic fails, runs SendStatisticFailure with the exception in a new
 * coroutine on the view model's scope.
 */
package app.splash.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/* part of: SplashViewModel.sendStatistic */
class SendStatisticError(private val viewModel: SplashViewModel) : (Exception) -> Unit {
    override fun invoke(exc: Exception) {
        viewModel.viewModelScope.launch { SendStatisticFailure(viewModel, exc).run() }
    }
}
