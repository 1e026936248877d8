/*
 * When the statistic is sent, runs SendStatisticCollector in a new coroutine on the view model's
 * scope.
 */
package app.splash.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/* part of: SplashViewModel.sendStatistic */
class SendStatisticSuccess(private val viewModel: SplashViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { SendStatisticCollector(viewModel).run() }
    }
}
