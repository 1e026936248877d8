package paginator

/**
 * Numbered pages for loadPages: loadPage fetches one page, and isLoaded tells a page with
 * something in it from the empty one past the end.
 */
interface PageSource {
    suspend fun loadPage(pageIndex: Int, pageSize: Int): Any?

    fun isLoaded(data: Any?): Boolean = data is Collection<*> && data.isNotEmpty()
}
