package app.article.viewmodel

/**
 * The stored counters of a resource as getResourceById hands them on.
 */
data class ResourceItem(
    val id: Long,
    val navScreenCount: Long,
    val navContactCount: Long,
    val navLinkCount: Long,
    val navEmailCount: Long,
)
