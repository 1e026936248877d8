package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName

/**
 * Reply of /about: the about text (HTML), null when it has not changed since the asked time.
 */
data class AboutNet(
    @SerializedName("content") val content: String? = null
)
