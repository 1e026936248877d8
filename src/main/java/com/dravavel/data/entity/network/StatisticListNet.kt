/*
 * Gson model bundling per-resource statistics with their matching rating records.
 */
package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName

data class StatisticListNet(
    @SerializedName("statistics") val statistics: List<StatisticNet>,
    val ratings: List<RatingNet>
)
