package tree;

import java.util.ArrayList;
import java.util.List;

import app.node.ExpandableNode;
import treeview.CategoryItem;

/**
 * A category or article in the category tree, at its depth (0 for the top level). The children of a
 * category are filled as they are loaded; expanded tells whether they are shown.
 */
public final class CategoryNode extends ExpandableNode {
    public final Long id;
    public final String title;
    public final Long parentId;
    public final int level;
    public final boolean hasChildren;
    public final boolean isArticle;
    public final List<CategoryItem> children = new ArrayList<>();

    public CategoryNode(Long id, String title, Long parentId, int level, boolean hasChildren, boolean isArticle) {
        this.id = id;
        this.title = title;
        this.parentId = parentId;
        this.level = level;
        this.hasChildren = hasChildren;
        this.isArticle = isArticle;
    }

    /** The depth, read as index by the tree loaders. */
    public int getIndex() {
        return level;
    }

    @Override
    public List<CategoryItem> getChildNodes() {
        return children;
    }
}
