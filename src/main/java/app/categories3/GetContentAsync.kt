/*
 * Builds the paragraphs shown for a category by splitting HTML on <p>, </p> and <br> and dropping
 * blank pieces. Without a category, ad text paragraphs come first. With a category, statistics
 * work runs in background IO coroutines and does not delay the return.
 */
package app.categories3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun getContentAsync(viewModel: MainCategoriesViewModel, categoryId: Long?): List<String> {
    val articleParagraphs = run {
        viewModel.articleService.repository().articleHtml(categoryId)?.let { articleText ->
            if (categoryId != null && articleText.isNotBlank()) {
                // Rating loads only for a real category whose article text is not blank.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    loadResourceRating(viewModel, categoryId)
                }
            }
            // leading '}' characters are skipped before splitting into paragraphs
            Regex("(<p>|</p>|<br>)").split(articleText.trimStart('}')).filter { it.isNotBlank() }
        }.orEmpty()
    }
    if (categoryId == null) {
        val adParagraphs = viewModel.categoriesService.repository().adText()?.let { text ->
            Regex("(<p>|</p>|<br>)").split(text).filter { it.isNotBlank() }
        }.orEmpty()
        return adParagraphs + articleParagraphs
    } else {
        // A resource record is inserted only when none exists and the id is non-negative, so an id
        // of -1 inserts nothing.
        viewModel.statisticService.repository().resourceDetail(categoryId) ?: run {
            if (categoryId >= 0L) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    insertResource(viewModel, categoryId)
                }
            }
        }
        // The navigation count is updated on every call with a non-null id.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            updateNavCount(viewModel, categoryId)
        }
        return articleParagraphs
    }
}
