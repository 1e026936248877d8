/*
 * Gson response model carrying resources, a rating flag and optional content strings.
 */
package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName

/**
 * JSON keys that are absent leave these nullable fields null, so callers must check them.
 */
data class ResourcesNet(
    @SerializedName("enable_rating") val enableRating: Boolean?,
    @SerializedName("resources") val resources: List<CategoryNet>?,
    @SerializedName("root_content") val rootContent: String? = null,
    @SerializedName("ad_content") val ads: String? = null
)
