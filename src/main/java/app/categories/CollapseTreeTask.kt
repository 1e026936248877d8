package app.categories

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Collapses the whole category tree; the collapse button launches it on the main thread.
 */
class CollapseTreeTask(
    private val fragment: CategoriesTreeFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.collapseChildren()
    }
}
