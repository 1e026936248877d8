package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Reply of /resources_count: how many resources a request matches.
 */
data class CategoryCountNet(
    @JsonName("count") val count: Int
)
