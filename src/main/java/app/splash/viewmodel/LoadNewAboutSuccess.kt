/*
 * When the about load succeeds, starts the category load in a new coroutine on the view model's
 * scope.
 */
package app.splash.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/* part of: SplashViewModel.sendStatistic */
class LoadNewAboutSuccess(private val viewModel: SplashViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { LoadNewCategoriesSuspend(viewModel).run() }
    }
}
