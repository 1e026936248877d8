/*
 * Gson model of per-resource counters, where SerializedName maps JSON keys to differently named
 * properties, such as views to navScreenCount.
 */
package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName

data class StatisticNet(
    @SerializedName("resource_id") val resourceId: Long,
    @SerializedName("views") val navScreenCount: Long,
    @SerializedName("link_clicks") val navLinkCount: Long,
    @SerializedName("phone_clicks") val navContactCount: Long,
    @SerializedName("email_clicks") val navEmailCount: Long
)
