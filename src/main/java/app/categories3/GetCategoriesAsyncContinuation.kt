package app.categories3

import ya.i0_2

/**
 * A null categoryId is forwarded unchanged to categories().
 */
suspend fun getCategoriesAsync(viewModel: MainCategoriesViewModel, categoryId: Long?) =
    i0_2.J(viewModel.adsService.repository().categories(categoryId))
