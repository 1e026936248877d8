/*
 * Fold step that, for each ThreadContextElement in context order, calls its updateThreadContext
 * and stores the element and the returned value at the shared state's next index; other elements
 * pass unchanged.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadStateRecorder : (ThreadState, CoroutineContext.Element) -> ThreadState {
    override fun invoke(
        state: ThreadState,
        element: CoroutineContext.Element
    ): ThreadState = state.apply {
        when {
            element is ThreadContextElement<*> -> {
                // We need to capture the state of this element.
                @Suppress("UNCHECKED_CAST")
                val captured =
                    (element as ThreadContextElement<Any?>).updateThreadContext(context)
                values[index] = captured
                elements[index++] = element
            }
        }
    }
}
