package filter

import model.FilterGroupKey

/**
 * One kind of group's changes from the settings filter tree: the ids checked and the ids unchecked
 * since the list was read.
 */
class FilterEntry(
    @JvmField val key: FilterGroupKey,
    @JvmField val checkedIds: List<Long>,
    @JvmField val uncheckedIds: List<Long>,
)
