package app.explore

class PutEditEventAction(private val viewModel: StateViewModel, private val categoryId: Long) {
    fun invoke() {
        // Each call replaces any current event with a new, unhandled one for categoryId.
        val event = NoteEditEvent(categoryId, false)
        viewModel.editEvent.value = event
    }
}
