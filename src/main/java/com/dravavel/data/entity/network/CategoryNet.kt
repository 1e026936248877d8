package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName

/**
 * One resource (a category or an article) of a /resources reply. deletedAt is set only for a
 * resource the server has deleted since the requested time.
 */
data class CategoryNet(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val title: String,
    @SerializedName("preview") val preview: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("parent_id") val parentCategoryId: Long? = null,
    @SerializedName("filter_values") val filters: MutableList<Long>? = null,
    @SerializedName("position") val position: Long,
    @SerializedName("likes") val likes: Int? = null,
    @SerializedName("dislikes") val dislikes: Int? = null,
    @SerializedName("root_id") val rootId: Long,
    @SerializedName("deleted_at") val deletedAt: Long? = null
)
