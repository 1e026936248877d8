package app.notes.viewmodel

class RemoveFromNotesWork(private val viewModel: NotesViewModel, private val noteId: Long) {
    /**
     * No delete call is made; the body is overwritten with an empty string.
     */
    suspend fun run() {
        val notesDao by viewModel.repository.dao
        // Removing a note clears its body
        notesDao.updateBody(noteId, "")
    }
}
