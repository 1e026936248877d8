/*
 * Loads one note by id from the repository DAO, converts it with Note.from, and publishes it into
 * the caller's LiveData.
 */
package app.notes.viewmodel

import androidx.lifecycle.MutableLiveData
import app.library.model.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNoteWork(
    private val viewModel: NotesViewModel,
    private val noteId: Long, private val liveData: MutableLiveData<Note>,
) {
    suspend fun run() {
        val notesDao by viewModel.repository.dao
        val noteModel = notesDao.getById(noteId)
        // The value is set on the main dispatcher because LiveData.value must be assigned on the
        // main thread; a missing note publishes null.
        withContext(Dispatchers.Main) {
            liveData.value = noteModel?.let { Note.from(it) }
        }
    }
}
