package app.node;

import treeview.CategoryItem;

/**
 * A tree row followed by one extra row of its own (a footer) when it is flattened.
 */
public interface LinkedNode {
    CategoryItem getLinkedNode();
}
