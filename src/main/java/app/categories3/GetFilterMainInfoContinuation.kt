package app.categories3

import androidx.lifecycle.z_2
import app.categories2.MainScreenInfo
import ya.i0_2

suspend fun getFilterMainInfo(viewModel: MainCategoriesViewModel, aggrId: Long, label: z_2<MainScreenInfo>) {
    val adsRepository = viewModel.adsService.repository()
    val items = i0_2.J(adsRepository.filterMainInfo(aggrId))
    // Only recentViewed is filled; categories and ratings stay empty, and the last argument is
    // null.
    val mainScreenInfo = MainScreenInfo(recentViewed = items, mainCategories = emptyList(),
        meetupRatings = emptyList(), null)
    label.i(mainScreenInfo)
}
