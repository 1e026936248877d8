/*
 * Runs when search opens in MainActivity. It restarts the view model's filter-chip loading on the
 * IO dispatcher and adds a SearchResultsFragment tagged "opened". It then shows the filter list,
 * animates it to translationY 0, forces the soft keyboard open and focuses the search field.
 */
package com.alralio.explore

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import app.categories.SearchResultsFragment
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchOpenAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val mainContent = activity.binding.mainFragmentContainer
        val mainViewModel = activity.getMainViewModel()
        // Restart the search job
        if (mainViewModel.job?.isActive == true) {
            mainViewModel.job?.cancel()
        }
        mainViewModel.job = mainViewModel.viewModelScope.launch(Dispatchers.IO) {
            mainViewModel.loadFilterChips()
        }
        ViewUtils.addFragment(activity, SearchResultsFragment(), null, "opened", false, 0)
        mainContent.rvFilters.visibility = View.VISIBLE
        mainContent.rvFilters.animate()
            .translationY(0f)

        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0
        )
        mainContent.toolbarMain.binding.etSearch.requestFocus()
    }
}
