/*
 * Reads every stored note from the DAO, converts each with Note.from, and posts the resulting list
 * to the view model's notes LiveData.
 */
package app.notes.viewmodel

import app.library.model.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNotesWork(private val viewModel: NotesViewModel) {
    suspend fun run() {
        val notesDao by viewModel.repository.dao
        val notes = notesDao.getAll()

        withContext(Dispatchers.Main) {
            viewModel.notes.postValue(notes.map { Note.from(it) })
        }
    }
}
