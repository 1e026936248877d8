package com.dravavel.data.entity.network

import com.google.gson.annotations.SerializedName as JsonName

/**
 * resources is nullable, so readers must handle a null list, not only an empty one.
 */
data class RootCategoryNet(
    @JsonName("resources") val resources: List<CategoryRootResponse>?
)
