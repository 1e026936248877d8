package treeview;

import java.util.List;

/**
 * A row of the category tree: a node that may hold rows below it.
 */
public abstract class CategoryItem {

    /** The rows directly below this one, null when it can hold none. */
    public abstract List<CategoryItem> getChildNodes();
}
