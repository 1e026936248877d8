/*
 * Node of a category hierarchy: an id, a required title, an optional parent id, two flags and a
 * child list for building the tree below it. Equality and hashing cover every field including the
 * children, so a node's hash depends on its whole subtree.
 */
package app.library.model;

import app.util.HashUtils;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryLvlModel {
    /**
     * Starts empty and is mutable; because equals and hashCode read it, a node should not gain or
     * lose children while it sits in a hash-based set or map.
     */
    public final List<CategoryLvlModel> child;
    public final boolean hasContent;
    public final long id;
    public final boolean isHasChild;
    /**
     * Null when no parent id is given; equals compares it null-safely.
     */
    public final Long parent;
    public final String title;

    public CategoryLvlModel(long id, String title, Long parent, boolean isHasChild, boolean hasContent) {
        // Each instance gets its own new list, so two nodes never share a child collection.
        ArrayList<CategoryLvlModel> children = new ArrayList<>();
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.parent = parent;
        this.isHasChild = isHasChild;
        this.hasContent = hasContent;
        this.child = children;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryLvlModel)) {
            return false;
        }
        CategoryLvlModel categoryLvlModel = (CategoryLvlModel) obj;
        if (this.id != categoryLvlModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, categoryLvlModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parent, categoryLvlModel.parent)) {
            return false;
        }
        if (this.isHasChild != categoryLvlModel.isHasChild) {
            return false;
        }
        if (this.hasContent != categoryLvlModel.hasContent) {
            return false;
        }
        // The list comparison calls each child's equals in turn, so the whole subtree must match.
        return Intrinsics.areEqual(this.child, categoryLvlModel.child);
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        int result = HashUtils.combineHash(this.title, ((int) (id ^ (id >>> 32))) * 31, 31);
        Long parent = this.parent;
        // Fields fold in the order id and title, parent (0 if null), isHasChild, hasContent, with
        // a multiply by 31 between steps, and the child list's hash is added last. Booleans use
        // 1231 for true and 1237 for false, the values Boolean.hashCode gives.
        return this.child.hashCode() + ((((((result + (parent == null ? 0 : parent.hashCode())) * 31) + (this.isHasChild ? 1231 : 1237)) * 31) + (this.hasContent ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryLvlModel(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", parent=");
        sb.append(this.parent);
        sb.append(", isHasChild=");
        sb.append(this.isHasChild);
        sb.append(", hasContent=");
        sb.append(this.hasContent);
        sb.append(", child=");
        sb.append(this.child);
        sb.append(")");
        return sb.toString();
    }

    // Not meant to be called: always fails with a NullPointerException.
    public CategoryLvlModel() {
        throw null;
    }
}
