package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Kotlin names differ from the JSON keys: views maps to navScreenCount, link_clicks to
 * navLinkCount.
 */
data class StatisticNet(
    @JsonName("resource_id") val resourceId: Long,
    @JsonName("views") val navScreenCount: Long,
    @JsonName("link_clicks") val navLinkCount: Long,
    @JsonName("phone_clicks") val navContactCount: Long,
    @JsonName("email_clicks") val navEmailCount: Long
)
