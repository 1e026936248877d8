/*
 * Maps notes between NoteDao rows and NoteModel objects for the domain layer. Reads copy id,
 * categoryId, note text and category title field by field. Writes go straight to the DAO, and
 * editNote turns blank text into a removal.
 */
package app.category.repo

import app.dao.NoteDao
import app.domain.NotesRepository
import app.entity.NoteEntity
import app.library.model.NoteModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotesRepositoryImpl: NotesRepository, KoinComponent {

    /**
     * Koin resolves this on first access, so a missing binding fails at the first DAO call rather
     * than at construction.
     */
    val noteDao: NoteDao by inject()

    /**
     * Null when there is no note with this id.
     */
    override suspend fun getNote(id: Long): NoteModel? {
        val entity = noteDao.getNote(id)
            ?: return null
        return NoteModel(
            entity.id,
            entity.categoryId,
            entity.note,
            entity.categoryTitle
        )
    }
    override suspend fun getNotes(): List<NoteModel> {
        val result = ArrayList<NoteModel>()
        // The result keeps the DAO's row order, and no rows give an empty list.
        for(entity in noteDao.getNotes()) {
            result.add(
                NoteModel(
                    entity.id,
                    entity.categoryId,
                    entity.note,
                    entity.categoryTitle
                )
            )
        }
        return result
    }
    override suspend fun editNote(id: Long, note: String) {
        // Blank text removes the note instead of updating it
        if (note.isNotBlank()) noteDao.updateNoteText(articleId=id, note=note)
        else {
            // Both calls receive the same id, and the clearCategoryNote step runs before the note
            // row is deleted.
            noteDao.clearCategoryNote(id)
            noteDao.deleteNote(articleId=id)
        }
    }
    override suspend fun saveNote(categoryId: Long, note: String, title: String) {
        // The new entity carries id 0L, and categoryId is passed twice: inside the entity and as a
        // separate argument.
        noteDao.createNote(NoteEntity(id = 0L, categoryId = categoryId, note=note, categoryTitle = title), categoryId)
    }
}
