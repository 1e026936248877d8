package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import treeview.CategoryItem;
import app.node.ExpandableNode;
import app.node.LinkedNode;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the tree as a flat list of visible rows; expanding inserts a node's descendants after it
 * and collapsing removes them.
 */
public abstract class ExpandableAdapter extends BaseNodeAdapter<CategoryItem> {

    public final HashSet<Integer> expandedPositions = new HashSet<>();

    public ExpandableAdapter() {
        this(null);
    }

    public ExpandableAdapter(Object extra) {
        super(null);
    }

    @Override
    public final void setData(List<CategoryItem> data) {
        // Null data is treated as empty; the stored list is already flattened, so positions are
        // row indices.
        super.setData(flattenNodes(data == null ? new ArrayList<>() : data, null));
    }

    /**
     * Expands the node at the specified position and inserts its visible descendants after it.
     *
     * @param position the position in the list
     * @param deep     true to expand all descendant nodes as well
     * @param withAnim true to notify item-level changes, false to refresh the whole list
     * @param animate  true to notify the adapter about the change at all
     * @param payload  a payload passed with the change notification of the node itself
     * @return the number of items inserted
     */
    public final int expand(int position, boolean deep, boolean withAnim, boolean animate, Object payload) {
        CategoryItem item = data.get(position);
        if (item instanceof ExpandableNode) {
          
            ExpandableNode expandableNode = (ExpandableNode) item;
            if (!expandableNode.expanded) {

                // Update expand state
                expandableNode.expanded = true;

                // Get children nodes
                Collection children = item.getChildNodes();
                // The expand flag is set before this check, so a childless node still ends up
                // expanded; this notification ignores animate.
                if (children == null || children.isEmpty()) {
                    notifyItemRangeChanged(position, 1, payload);
                    return 0;
                }

                // Insert the flattened children after the node
                List<CategoryItem> allNewItems = flattenNodes((List<CategoryItem>) item.getChildNodes(), deep?Boolean.TRUE:null);
                int allNewItemsSize = allNewItems.size();
                // Rows go directly after the node: expanding row 3 with two visible children fills
                // rows 4 and 5.
                data.addAll(position + 1, allNewItems);

                // Notify the adapter
                if (animate) {
                    if (withAnim) {
                        notifyItemRangeChanged(position, 1, payload);
                        notifyItemRangeInserted(position + 1, allNewItemsSize);
                    } else {
                        notifyDataSetChanged();
                    }
                }

                return allNewItemsSize;
            }
        }
        return 0;
    }

    /**
     * Collapses the node at the specified position and removes its visible descendants.
     *
     * @param position the position in the list
     * @param deep     true to collapse all descendant nodes as well
     * @param withAnim true to notify item-level changes, false to refresh the whole list
     * @param animate  true to notify the adapter about the change at all
     * @param payload  a payload passed with the change notification of the node itself
     * @return the number of items removed
     */
    public final int collapse(int position, boolean deep, boolean withAnim, boolean animate, Object payload) {
        CategoryItem item = data.get(position);
        if (item instanceof ExpandableNode) {
            ExpandableNode expandableNode = (ExpandableNode) item;
            if (expandableNode.expanded) {

                // Update expand state
                expandableNode.expanded = false;

                // Get children nodes
                Collection children = item.getChildNodes();
                if (children == null || children.isEmpty()) {
                    notifyItemRangeChanged(position, 1, payload);
                    return 0;
                }

                // FALSE still collects only the descendants that are expanded, because children
                // are gathered before each flag is cleared, and then marks them collapsed.
                List<CategoryItem> allRemoveItems = flattenNodes((List<CategoryItem>) item.getChildNodes(), deep?Boolean.FALSE:null);
                int allRemoveItemsSize = allRemoveItems.size();
                // Removal matches by equality across the whole list, so each node must appear
                // once; the returned count is the collected size.
                data.removeAll(allRemoveItems);

                // Notify the adapter
                if (animate) {
                    if (withAnim) {
                        notifyItemRangeChanged(position, 1, payload);
                        notifyItemRangeRemoved(position + 1, allRemoveItemsSize);
                    } else {
                        notifyDataSetChanged();
                    }
                }

                return allRemoveItemsSize;
            }
        }
        return 0;
    }

    @Override
    public final boolean isPinned(int itemPosition) {
        return super.isPinned(itemPosition) || expandedPositions.contains(itemPosition);
    }

    /**
     * Flattens the given nodes and their visible descendants into one list.
     * A non-null {@code isExpanded} also sets the expand state of every expandable node.
     */
    public static ArrayList<CategoryItem> flattenNodes(Collection data, Boolean isExpanded) {
        // Order is each node, then its visible descendants depth-first, then its linked node: A
        // expanded with children B and C and link L gives A, B, C, L.
        ArrayList result = new ArrayList();
        Iterator iter = data.iterator();
        while (iter.hasNext()) {

            CategoryItem node = (CategoryItem) iter.next();
            // Add first level data
            
      
      result.add(node);

            // If it's an expandable item that is (or is being) expanded, add its sub items
            if (node instanceof ExpandableNode) {

                // Null or FALSE falls back to the node's own flag.
                if (Intrinsics.areEqual(isExpanded, true) || ((ExpandableNode) node).expanded) {
                    Collection subList = node.getChildNodes();
                    if (subList != null && !subList.isEmpty()) {
                        result.addAll(flattenNodes(subList, isExpanded));
                    }
                }

                if (isExpanded != null)
                    ((ExpandableNode) node).expanded = isExpanded;

            } else {

                // Children of non-expandable nodes are always included.
                Collection subList = node.getChildNodes();
                if (subList != null && !subList.isEmpty()) {
                    result.addAll(flattenNodes(subList, isExpanded));
                }
            }

            // Add link item
            if (node instanceof LinkedNode) {
              
                // The linked node is appended as is; its own children are not added.
                CategoryItem linkNode = ((LinkedNode) node).getLinkedNode();
                if (linkNode != null) {

                    result.add(linkNode);

                }
            }
        }

        return result;
    }

}
