package com.dravavel.data.entity.network

import json.JsonName

/**
 * Every field defaults to null, so callers set only the filters they need.
 */
data class FiltersRequest(
    @JsonName("root_only") val isRootOnly: Boolean? = null,
    @JsonName("after") val after: Long? = null,
    @JsonName("root_ids") val rootIds: List<Long>? = null,
    @JsonName("filters_ids") val filtersIds: List<Long>? = null
)
