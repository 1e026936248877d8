package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One resource (a category or an article) of a /resources reply. deletedAt is set only for a
 * resource the server has deleted since the requested time.
 */
data class CategoryNet(
    @JsonName("id") val id: Long,
    @JsonName("name") val title: String,
    @JsonName("preview") val preview: String? = null,
    @JsonName("content") val content: String? = null,
    @JsonName("description") val description: String? = null,
    @JsonName("parent_id") val parentCategoryId: Long? = null,
    @JsonName("filter_values") val filters: MutableList<Long>? = null,
    @JsonName("position") val position: Long,
    @JsonName("likes") val likes: Int? = null,
    @JsonName("dislikes") val dislikes: Int? = null,
    @JsonName("root_id") val rootId: Long,
    @JsonName("deleted_at") val deletedAt: Long? = null
)
