package com.dravavel.data.entity.network

import app.entity.CategoryPathEntry
import com.google.gson.annotations.SerializedName

/**
 * A root category as a /resources reply lists it when only root categories are asked for.
 */
data class CategoryRootResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("position") val position: Long
) {
    fun asEntity() = CategoryPathEntry(id, name, position)
}
