package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field defaults to null, so callers set only the filters they need.
 */
data class FiltersRequest(
    @JsonName("root_only") val rootCategory: Boolean? = null,
    @JsonName("after") val parentId: Long? = null,
    @JsonName("root_ids") val categories: List<Long>? = null,
    @JsonName("filters_ids") val filters: List<Long>? = null
)
