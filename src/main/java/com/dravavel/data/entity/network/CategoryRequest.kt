package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Body of /resources and /resources_count: which resources, which page of them (limit, offset)
 * and, when set, which of their fields the reply carries.
 */
data class CategoryRequest(
    @JsonName("filters") val filters: FiltersRequest,
    @JsonName("limit") val limit: Int? = null,
    @JsonName("offset") val offset: Int? = null,
    @JsonName("fields") val fields: List<*>? = null
)
