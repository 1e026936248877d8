package app.node;

import treeview.CategoryItem;

/**
 * A tree row whose children can be shown (expanded) or hidden.
 */
public abstract class ExpandableNode extends CategoryItem {
    public boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }
}
