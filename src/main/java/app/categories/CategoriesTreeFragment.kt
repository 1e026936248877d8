/*
 * Shows a category tree as flat rows in a RecyclerView and keeps the top-level list in a
 * process-wide cache held by the companion object. When the view is created, the cached list is
 * shown, unless the sync view model reports a later update; in that case loadCategories fetches
 * the list again. A node's children arrive the same way, and when that node is open its old
 * descendant rows are spliced out of adapter.data and the new ones in. The expand-all and
 * collapse-all paths expect prepareToggle to show the loading dialog first, because they hide it
 * when they finish.
 */
package app.categories

import app.adapter.ExpandableAdapter
import app.adapter.SnackbarClickListener
import app.adapter.ViewActionClickListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import app.categories2.CategoriesMultiTypeAdapter
import app.categories3.CategoriesTreeViewModel
import com.alralio.explore.R
import com.alralio.explore.databinding.FragmentCategoriesTreeBinding
import app.ui.UiHelpers
import tree.CategoryNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.LoadingDialog
import app.node.ExpandableNode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.sync.SyncViewModel
import treeview.CategoryItem

class CategoriesTreeFragment :
    Fragment(R.layout.fragment_categories_tree),
    KoinComponent {

    // ViewBinding
    private val binding by viewBinding(FragmentCategoriesTreeBinding::bind)

    val treeViewModel by viewModel<CategoriesTreeViewModel>()


    // adapter lazy inject
    val adapter by inject<CategoriesMultiTypeAdapter>()


    private val syncViewModel by activityViewModel<SyncViewModel>()

    /**
     * Number of top-level rows, set whenever a top-level list is shown; expandChildren takes the
     * first this many positions as the top-level rows.
     */
    var topLevelCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        UiHelpers.setTitle(
            this, getString(R.string.nav_categories)
        )
        binding.rvCategories.adapter = adapter

        binding.btnExpand.setOnClickListener(
            ViewActionClickListener(
                this,
                1,
                binding
            )
        )

        binding.btnCollapse.setOnClickListener(SnackbarClickListener(this, 2, binding))

        adapter.onItemClick =
            TreeItemClickHandler(
                this
            ) as (CategoryNode) -> Unit
        adapter.onLoadChildren =
            ChildrenLoadHandler(this) as (CategoryNode) -> Unit

        // Reload when the last sync is newer than the cached tree
        val categories = cachedCategories
        // lastCacheTime starts at -1, so with any non-negative lastUpdated the first view in a
        // process reloads; after that the cache is reused until a sync is newer than the last
        // stored top-level list.
        if (lastCacheTime < syncViewModel.lastUpdated) {
            println("CategoryTree not cache")
            categories.clear()
            treeLoaded = false
            loadCategories(null)
        } else {
            println("CategoryTree cache ${categories.size}")
            topLevelCount = categories.size
            // toList hands the adapter a copy, so later changes to the adapter's rows leave the
            // cache as it was.
            adapter.setData(categories.toList())
        }

        syncViewModel.state.observe(
            viewLifecycleOwner,
            TreeSyncStateObserver(
                this
            )
        )


    }

    /**
     * The positions are the top-level rows only while none of them has been expanded yet; going
     * from the end keeps the earlier top-level positions fixed while children are inserted below
     * later ones.
     */
    fun expandChildren() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            // With 150 ms before each expand and 3 top-level rows, rows 2, 1 and 0 open after
            // about 150, 300 and 450 ms.
            repeat(topLevelCount) { i ->
                delay(150L)
                adapter.expand(
                    topLevelCount - 1 - i, // 从最后一个位置（onIndex）到第一个位置（0）
                    true,
                    true,
                    true,
                    null
                )
            }
            // Runs only after the last expand, inside the same coroutine, so the dialog stays up
            // for the whole sequence.
            hideLoading()
        }
    }

    /**
     * Shows the loading dialog before the whole tree is expanded or collapsed; the expand or the
     * collapse hides it when done.
     */
    fun prepareToggle() {
        showLoading()
    }

    /**
     * Expands every row of the tree already loaded. Runs from the last row up, so the rows inserted
     * under one row never shift the rows still to expand.
     */
    fun expandLoadedTree() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            // The reversed range is built once, before any expansion, so only the rows present at
            // the start are visited.
            for (position in adapter.data.indices.reversed()) {
                adapter.expand(position, true, true, true, null)
            }
            hideLoading()
        }
    }

    /**
     * Collapses every row, from the last row up, so the rows removed under one row never shift the
     * rows still to collapse.
     */
    fun collapseChildren() {
        // Unlike the two expand paths, this runs synchronously on the calling thread and hides the
        // dialog right away.
        for (position in adapter.data.indices.reversed()) {
            adapter.collapse(position, true, true, true, null)
        }
        hideLoading()
    }

    override fun getKoin(): Koin {
        return super.getKoin()
    }


    /**
     * Fetches the top level when category is null, else that node's children, through a new
     * LiveData the view model fills; every value it emits is handled here for as long as the view
     * lives.
     */
    fun loadCategories(category: CategoryNode?) {
        showLoading()
        val resultLiveData = MutableLiveData<List<CategoryItem>>()
        treeViewModel.getCategories(category, resultLiveData)
        resultLiveData.observe(
            this.viewLifecycleOwner
        ) {
            // updateCache changes the cache only for a top-level list, so child lists pass through
            // it untouched.
            updateCache(it)
            // A top-level result replaces every row and resets topLevelCount for expandChildren.
            if (category == null) {
                topLevelCount = it.size
                adapter.setData(it)
            } else {
                // When the node has no children list nothing changes, but the dialog is still
                // hidden below.
                category.children?.let { children ->
                    // update children data
                    if (!category.isExpanded) {
                        // A closed node shows no descendant rows, so replacing its children list
                        // needs no adapter change.
                        children.clear()
                        children.addAll(it)
                    } else {
                        // check children
                        var preCount = 0
                        // The node's descendants, when shown, sit right after its own row, which
                        // is why removal and insertion both start at index + 1.
                        val index = adapter.data.indexOf(category)
                        if (index == -1) {
                            // The category is no longer among the rows: only its children are
                            // replaced.
                            children.clear()
                            children.addAll(it)
                            return@let
                        }
                        if (index < adapter.data.size && !adapter.data[index].childNodes.isNullOrEmpty()) {
                            // preCount becomes the number of descendant rows actually removed,
                            // which notifyItemRangeRemoved below relies on.
                            preCount =
                                if (adapter.data[index] is ExpandableNode) {
                                    (adapter.data[index] as ExpandableNode).let { node ->
                                        if (node.isExpanded) {
                                            ExpandableAdapter.flattenNodes(
                                                node.childNodes!!,
                                                null
                                            ).let {
                                                // The view model has already added the new
                                                // children, so only the rows shown are counted.
                                                val shown = it.count { row -> row in adapter.data }
                                                adapter.data.removeAll(
                                                    it
                                                )
                                                shown
                                            }
                                        } else {
                                            // A closed row shows no descendants, so no rows are
                                            // removed.
                                            0
                                        }
                                    }
                                } else { // 不可展开节点，子项全部都需要移除
                                    ExpandableAdapter.flattenNodes(
                                        adapter.data[index].childNodes!!,
                                        null
                                    ).let {
                                        val shown = it.count { row -> row in adapter.data }
                                        adapter.data.removeAll(
                                            it
                                        )
                                        shown
                                    }
                                }
                        }
                        // clear children
                        children.clear()
                        children.addAll(it)
                        // addCount is the number of flattened rows inserted right after the node.
                        val addCount =
                            ExpandableAdapter.flattenNodes(
                                it,
                                null
                            ).let { list ->
                                adapter.data.addAll(
                                    index + 1,
                                    list
                                )
                                list.size
                            }
                        // Equal counts become one change notification over the same range;
                        // otherwise the old range is removed and the new one inserted. Example: 4
                        // rows before and 4 after give a change of positions index+1 to index+4,
                        // while 2 before and 5 after give a removal of 2 then an insertion of 5,
                        // both at index+1.
                        if (preCount == addCount) {
                            adapter.notifyItemRangeChanged(
                                index + 1,
                                preCount,
                                null
                            )
                        } else {
                            adapter.notifyItemRangeRemoved(
                                index + 1,
                                preCount
                            )
                            adapter.notifyItemRangeInserted(index + 1, addCount)
                        }
                    }
                }
            }


            // Reached on every result, including the cases above that change no rows.
            hideLoading()
        }
    }

    /**
     * The dialog is tracked in LoadingDialog.instance rather than in this fragment, so repeated
     * calls show it once until hideLoading clears the field; the user cannot cancel it, so
     * hideLoading is what closes it.
     */
    private fun showLoading() {
        val fragmentManager = childFragmentManager
        if (LoadingDialog.instance == null) {
            val dialog = LoadingDialog()
            dialog.isCancelable = false
            dialog.show(fragmentManager, "Load")
            LoadingDialog.instance = dialog
        }
    }

    /**
     * One call closes the dialog however many showLoading calls came before, and the field is
     * cleared even when dismiss throws, so the next showLoading creates a fresh dialog.
     */
    private fun hideLoading() {
        try {
            LoadingDialog.instance?.dismiss()
        } catch (e: Exception) {
            // The dialog may already be gone
        }
        LoadingDialog.instance = null
    }

    /**
     * Kept in the companion, so the cache outlives each fragment instance for as long as the
     * process runs.
     */
    companion object {
        /** Whether the whole tree (every level) has been loaded into the cache. */
        @JvmField var treeLoaded = false
        /**
         * Time in milliseconds of the last top-level list stored, compared with the sync's
         * lastUpdated in onViewCreated; -1 until the first one.
         */
        @JvmField var lastCacheTime = -1L
        @JvmField val cachedCategories: ArrayList<CategoryItem> = ArrayList()
        @JvmStatic fun updateCache(newData: List<CategoryItem>) {
            // An empty list, or one whose first item has a parent, leaves both the cache and its
            // time as they were.
            if (newData.isNotEmpty() && (newData[0] as CategoryNode).parentId == null) {
                cachedCategories.clear()
                cachedCategories.addAll(newData)
                // Taken when a top-level list arrives, so a load that never returns leaves it stale.
                lastCacheTime = System.currentTimeMillis()
            }
        }
    }
}
