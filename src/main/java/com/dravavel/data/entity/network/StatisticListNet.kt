package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both lists are non-null, unlike the nullable lists in the other responses.
 */
data class StatisticListNet(
    @JsonName("statistics") val statisticListNet: List<StatisticNet>,
    val ratings: List<RatingNet>
)
