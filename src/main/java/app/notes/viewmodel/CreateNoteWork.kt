/*
 * Calling run inserts a note with the given id, title and body through the repository DAO.
 */
package app.notes.viewmodel

class CreateNoteWork(
    private val viewModel: NotesViewModel,
    private val noteId: Long, private val title: String, private val body: String,
) {
    suspend fun run() {
        val notesDao by viewModel.repository.dao
        notesDao.insertNote(noteId, title, body)
    }
}
