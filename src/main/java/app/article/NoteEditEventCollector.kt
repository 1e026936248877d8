/*
 * Reacts to events from the shared view model by opening the note-editing dialog for the category
 * id held in a reference shared with the caller. Collection runs only while the view is resumed
 * and starts again on each resume; NoteEditEventCollector wraps it as a coroutine block.
 */
package app.article

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.explore.SetEventHandledAction
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun ArticleFragment.collectNoteEditEvents(categoryRef: Ref.ObjectRef<Long?>) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        sharedViewModel.state.collect { event ->
            // Missing or already handled events are skipped
            if (event == null || event.isHandled) return@collect
            delay(500L)
            // This is launched in the view model's scope, so marking the event handled is not
            // cancelled along with the view lifecycle.
            sharedViewModel.viewModelScope.launch {
                SetEventHandledAction(sharedViewModel).invoke()
            }

            // The id is read after the delay, and a null id skips the dialog.
            categoryRef.element?.let { categoryId ->
                viewLifecycleOwner.lifecycleScope.launch {
                    showEditNoteDialog(categoryId)
                }
            }
        }
    }
}

/**
 * The block ArticleFragment launches in its view's lifecycle scope for collectNoteEditEvents;
 * completion is the slot the caller fills with null.
 */
class NoteEditEventCollector(
    private val fragment: ArticleFragment,
    private val categoryRef: Ref.ObjectRef<Long?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.collectNoteEditEvents(categoryRef)
    }
}
