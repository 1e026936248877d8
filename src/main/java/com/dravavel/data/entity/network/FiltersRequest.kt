/*
 * Gson request body whose optional fields carry the filter criteria.
 */
package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName

/**
 * Fields left at their null default are omitted from Gson's JSON output.
 */
data class FiltersRequest(
    @SerializedName("root_only") val rootOnly: Boolean? = null,
    @SerializedName("after") val after: Long? = null,
    @SerializedName("root_ids") val rootIds: List<Long>? = null,
    @SerializedName("filters_ids") val filters: List<Long>? = null
)
