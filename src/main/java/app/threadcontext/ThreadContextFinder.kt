/*
 * Fold step yielding the first ThreadContextElement of a context: once one is found it is kept,
 * and null means there is none.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContextFinder : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override fun invoke(
        found: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? = found ?: (element as? ThreadContextElement<*>)
}
