package com.dravavel.data.entity.network

import app.entity.CategoryPathEntry
import com.google.gson.annotations.SerializedName as JsonName

/**
 * A root category as a /resources reply lists it when only root categories are asked for.
 */
data class CategoryRootResponse(
    @JsonName("id") val id: Long,
    @JsonName("name") val name: String,
    @JsonName("position") val position: Long
) {
    fun asEntity() = CategoryPathEntry(id, name, position)
}
