package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One value a filter offers.
 */
data class CategorySubFilterNet(
    @JsonName("id") val id: Long,
    @JsonName("value") val value: String
)
