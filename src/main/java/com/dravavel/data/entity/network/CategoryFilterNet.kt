package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName

/**
 * A filter of the /filters reply with its values; deletedAt is set once the server deleted it.
 */
data class CategoryFilterNet(
    @SerializedName("id") val id: Long,
    @SerializedName("value") val value: String,
    @SerializedName("deleted_at") val deletedAt: Long? = null,
    @SerializedName("variants") val variants: List<CategorySubFilterNet>? = null
)
