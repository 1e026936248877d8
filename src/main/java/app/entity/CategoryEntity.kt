package app.entity

/**
 * One row of the Category table. [filters] is stored as text through Converters, [note] holds the
 * id of the category's note and [lastEditTime] the id that the row was loaded under.
 */
data class CategoryEntity(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val description: String?,
    @JvmField val preview: String?,
    @JvmField val filters: List<Long>?,
    @JvmField val parentCategoryId: Long?,
    @JvmField val content: String?,
    @JvmField val note: Long?,
    @JvmField val isFavorite: Boolean?,
    @JvmField val position: Long,
    @JvmField val likes: Int?,
    @JvmField val dislikes: Int?,
    @JvmField val lastEditTime: Long?,
    @JvmField val rootId: Long,
) {
    /** A category as mapped from the network, with no note and no favourite flag yet. */
    constructor(
        categoryId: Long,
        title: String,
        prev: String?,
        parentId: Long?,
        filters: List<Long>?,
        types: Long?,
        contents: String?,
        description: String?,
        position: Long,
        likes: Int?,
        dislikes: Int?,
        serverParentId: Long,
    ) : this(categoryId, title, description, prev, filters, parentId, contents, null, null, position, likes, dislikes, types, serverParentId)
}
