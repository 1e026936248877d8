/*
 * Calling run passes the note id and new body to the DAO's updateBody, without any title.
 */
package app.notes.viewmodel

class EditNoteWork(
    private val viewModel: NotesViewModel,
    private val noteId: Long,
    private val body: String,
) {
    suspend fun run() {
        val notesDao by viewModel.repository.dao
        notesDao.updateBody(noteId, body)
    }
}
