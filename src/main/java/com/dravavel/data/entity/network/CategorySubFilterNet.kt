package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName

/**
 * One value a filter offers.
 */
data class CategorySubFilterNet(
    @SerializedName("id") val id: Long,
    @SerializedName("value") val value: String
)
