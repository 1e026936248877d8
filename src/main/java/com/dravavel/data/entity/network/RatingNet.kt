/*
 * Gson model pairing a resource id with a positive or negative rating.
 */
package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName

data class RatingNet(
    @SerializedName("resource_id") val resourceId: Long,
    val positive: Boolean
)
