package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName

/**
 * Reply of /resources_count: how many resources a request matches.
 */
data class CategoryCountNet(
    @SerializedName("count") val count: Int
)
