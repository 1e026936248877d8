/*
 * Replaces the current edit event with a handled copy; null stays null.
 */
package app.explore

class SetEventHandledAction(private val viewModel: StateViewModel) {
    fun invoke() {
        val event = viewModel.editEvent.value?.let { NoteEditEvent(it.categoryId, true) }
        viewModel.editEvent.value = event
    }
}
