package app.notes.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.model.Note
import data.NotesService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The notes screen and the note dialogs: each call runs its work on IO in this view model's scope.
 */
class NotesViewModel(val repository: NotesService) : ViewModel() {

    val notes: MutableLiveData<List<Note>> = MutableLiveData()

    fun loadNotes(): Job = viewModelScope.launch(Dispatchers.IO) { GetNotesWork(this@NotesViewModel).run() }

    fun getNote(noteId: Long, liveData: MutableLiveData<Note>): Job =
        viewModelScope.launch(Dispatchers.IO) { GetNoteWork(this@NotesViewModel, noteId, liveData).run() }

    fun createNote(noteId: Long, title: String, body: String): Job =
        viewModelScope.launch(Dispatchers.IO) { CreateNoteWork(this@NotesViewModel, noteId, title, body).run() }

    /** Changes a note (blank text takes it away), then reloads the notes list. */
    fun editNote(noteId: Long, body: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            EditNoteWork(this@NotesViewModel, noteId, body).run()
            GetNotesWork(this@NotesViewModel).run()
        }

    fun removeNote(noteId: Long): Job =
        viewModelScope.launch(Dispatchers.IO) {
            RemoveFromNotesWork(this@NotesViewModel, noteId).run()
            GetNotesWork(this@NotesViewModel).run()
        }
}
