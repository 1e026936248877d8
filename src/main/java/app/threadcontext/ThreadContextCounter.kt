package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Folded from 0, the result is 0 for no elements, the element itself for one, and their number for
 * more.
 */
object ThreadContextCounter : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(count: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            // The first element is kept as is, any further one turns the result into a count
            return when {
                count == 0 -> element
                // A stored element counts as one, so the next element gives 2.
                count is Int -> count + 1
                else -> 2
            }
        } else {
            return count
        }
    }
}
