package app.entity

/** One row of NoteEntity: a note on the category [categoryId] (column article_id). */
data class NoteEntity(
    @JvmField val id: Long,
    @JvmField val categoryId: Long,
    @JvmField val note: String,
    @JvmField val categoryTitle: String,
)
