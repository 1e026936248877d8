package app.article.viewmodel

/**
 * The stored counters of a resource as getResourceById hands them on.
 */
data class ResourceItem(
    val id: Long,
    val uid: Long,
    val articleReference: Long,
    val position: Long,
    val connectedUrl: Long,
)
