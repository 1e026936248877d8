package app.search

import com.alralio.explore.widgets.SearchToolbar

class SearchFieldSizeProvider(
    private val toolbar: SearchToolbar
) : () -> Int {

    override fun invoke(): Int {
        // The open field takes the tools row, less the search button, the popup anchor and the
        // container's own padding; the title gives up its room.
        val binding = toolbar.binding
        val width = binding.toolbarTools.width - binding.ibSearch.width - binding.ivPopUp.width -
            binding.sllSearch.paddingStart - binding.sllSearch.paddingEnd
        return width.coerceAtLeast(0)
    }
}
