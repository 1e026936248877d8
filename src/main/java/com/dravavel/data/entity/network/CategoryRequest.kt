package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName

/**
 * Body of /resources and /resources_count: which resources, which page of them (limit, offset)
 * and, when set, which of their fields the reply carries.
 */
data class CategoryRequest(
    @SerializedName("filters") val filters: FiltersRequest,
    @SerializedName("limit") val limit: Int? = null,
    @SerializedName("offset") val offset: Int? = null,
    @SerializedName("fields") val fields: List<*>? = null
)
