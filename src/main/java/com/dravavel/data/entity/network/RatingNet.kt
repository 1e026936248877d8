package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Keyed by resource_id, the same JSON key StatisticNet uses for its resource.
 */
data class RatingNet(
    @JsonName("resource_id") val resourceId: Long,
    val positive: Boolean
)
