package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A filter of the /filters reply with its values; deletedAt is set once the server deleted it.
 */
data class CategoryFilterNet(
    @JsonName("id") val id: Long,
    @JsonName("value") val value: String,
    @JsonName("deleted_at") val deletedAt: Long? = null,
    @JsonName("variants") val variants: List<CategorySubFilterNet>? = null
)
