package app.explore

class PutEditEventAction(private val viewModel: StateViewModel, private val eventTime: Long) {
    fun invoke() {
        // Each call replaces any current event with a new, unhandled one for eventTime.
        val event = NoteEditEvent(eventTime, false)
        viewModel.editEvent.value = event
    }
}
