package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName as JsonName

/**
 * enable_rating and resources have no defaults, so constructors must pass them; content strings
 * default to null.
 */
data class ResourcesNet(
    @JsonName("enable_rating") val enableRating: Boolean?,
    @JsonName("resources") val resources: List<CategoryNet>?,
    @JsonName("root_content") val rootContent: String? = null,
    @JsonName("ad_content") val ads: String? = null
)
