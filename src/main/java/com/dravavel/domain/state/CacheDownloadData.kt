/*
 * Holds paging progress for a cache download. default() starts both page counts at 0 with
 * TypeLoad.CATEGORY.
 */
package com.dravavel.domain.state

data class CacheDownloadData(val pageLoaded: Int, val type: TypeLoad, val pageLoadedFromOtherType: Int) {
    companion object {
        fun default(): CacheDownloadData {
            return CacheDownloadData(0, TypeLoad.CATEGORY, 0)
        }
    }
}
