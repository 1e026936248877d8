/*
 * Applies and undoes the thread-local state of every ThreadContextElement in a coroutine context.
 * countThreadContextElements yields 0, the single element, or a count of two or more.
 * updateThreadContext turns that into the no-elements marker, the one element's returned value, or
 * a ThreadState filled by ThreadStateRecorder. restoreThreadContext must get back exactly what
 * updateThreadContext returned for the same context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

public val noThreadElements: Any = Symbol("NO_THREAD_ELEMENTS")

public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState is ThreadState) {
        // Restore in the reverse order of the update
        val elements = oldState.elements
        for (i in elements.size - 1 downTo 0) {
            elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
        return
    }
    @Suppress("UNCHECKED_CAST")
    (context.fold(null, ThreadContextFinder) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
}

public fun countThreadContextElements(context: CoroutineContext): Any = context.fold<Any?>(0, ThreadContextCounter)!!

@Suppress("UNCHECKED_CAST")
public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val state = oldState ?: countThreadContextElements(context)
    if (state == 0) return noThreadElements
    return if (state is Int) {
        context.fold(ThreadState(context, state), ThreadStateRecorder)
    } else {
        (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
