/*
 * Gson response wrapper whose nullable resources list may be absent.
 */
package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName

data class RootCategoryNet(
    @SerializedName("resources") val resources: List<CategoryRootResponse>?
)
