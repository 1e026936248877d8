package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.entity.NoteEntity

@Dao
abstract class NoteDao {
    @Insert
    abstract suspend fun insertNote(note: NoteEntity): Long

    /**
     * Positional insert: note_categories columns must be ordered note id first, then folder id.
     */
    @Query("INSERT INTO note_categories VALUES(:noteId, :folderId)")
    abstract suspend fun setNoteFolder(noteId: Long, folderId: Long)

    @Query("DELETE FROM notes WHERE id = :noteId")
    abstract suspend fun deleteNote(id: Long)

    @Insert
    abstract suspend fun getNotes(): List<NoteEntity>

    @Insert
    abstract suspend fun getNote(noteId: Long): NoteEntity?

    @Insert
    abstract suspend fun deleteNoteById(noteId: Long)

    /**
     * The folder link uses the row id returned by the insert, so the insert must run first.
     */
    suspend fun createNote(note: NoteEntity, folderId: Long) {
        val noteId = insertNote(note)
        setNoteFolder(noteId, folderId)
    }

    @Update
    abstract suspend fun updateNoteTitle(id: Long, note: String)
}
