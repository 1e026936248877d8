/*
 * Room data access for notes: it stores, reads and deletes note rows and links a note to a folder
 * in note_categories, and createNote chains the insert and the link.
 */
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
     * The values are positional, so note_categories must list the note id column first and the
     * folder id column second.
     */
    @Query("INSERT INTO note_categories VALUES(:noteId, :folderId)")
    abstract suspend fun setCategoryNote(noteId: Long, folderId: Long)

    @Query("DELETE FROM notes WHERE id = :noteId")
    abstract suspend fun deleteNote(articleId: Long)

    @Insert
    abstract suspend fun getNotes(): List<NoteEntity>

    @Insert
    abstract suspend fun getNote(articleId: Long): NoteEntity?

    @Insert
    abstract suspend fun clearCategoryNote(articleId: Long)

    /**
     * The category link uses the row id returned by the insert, so the insert must run first.
     */
    suspend fun createNote(note: NoteEntity, articleId: Long) {
        val noteId = insertNote(note)
        // The articleId argument becomes the folder id of the link.
        setCategoryNote(noteId, articleId)
    }

    @Update
    abstract suspend fun updateNoteText(articleId: Long, note: String)
}
