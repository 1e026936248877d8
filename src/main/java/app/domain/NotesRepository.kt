/*
 * Declares the note queries on articles, with alias names below that forward to them. insertNote
 * takes title before note and swaps the two into saveNote's note-then-title order.
 */
package app.domain

import app.library.model.NoteModel

/**
 * The notes kept on articles (NotesRepositoryImpl).
 */
interface NotesRepository {
    suspend fun getNote(id: Long): NoteModel?
    suspend fun getNotes(): List<NoteModel>
    suspend fun editNote(id: Long, note: String)
    suspend fun saveNote(categoryId: Long, note: String, title: String)

    // The names the notes screen uses.
    suspend fun insertNote(categoryId: Long, title: String, note: String) = saveNote(categoryId, note, title)
    suspend fun updateBody(id: Long, note: String) = editNote(id, note)
    suspend fun getById(id: Long) = getNote(id)
    suspend fun getAll() = getNotes()
}
