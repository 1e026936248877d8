/*
 * Defines the nodes shown in the filter list: groups holding a list of child items and an expanded
 * flag, checkable items linked to their group by parent id, and a root sentinel. Every node keeps
 * a numeric id in the base class. Groups and items build equals and hashCode from ids, names and,
 * for groups, children. The mutable expanded and checked flags are left out, so toggling them does
 * not change equality, which the adapter's indexOf and removeAll lookups depend on.
 */
package filter;

import activityresult.ToStringHelper;

import java.util.ArrayList;
import java.util.List;

import model.FilterGroupKey;

import kotlin.jvm.internal.Intrinsics;

public abstract class FilterNode {
    /**
     * For a group this is idFilter, for an item idFilterItem, and for ROOT it is -1.
     */
    public final long id;

    public FilterNode(long id) {
        this.id = id;
    }

    public static final class FilterGroup extends FilterNode {
        /**
         * ItemToggler treats the child at index 0 as the group's select-all entry and the rest as
         * ordinary items.
         */
        public final List<FilterItem> children;
        /**
         * Starts false, so a new group shows collapsed until its title row is clicked.
         */
        public boolean expanded;
        public final long idFilter;
        public final Object name;
        public final FilterGroupKey group;

        /**
         * The children list is stored by reference, so later changes to the caller's list are seen
         * by this group.
         */
        public FilterGroup(long idFilter, FilterGroupKey group, Object name, ArrayList<FilterItem> children) {
            super(idFilter);
            Intrinsics.checkNotNullParameter(name, "name");
            this.idFilter = idFilter;
            this.group = group;
            this.name = name;
            this.children = children;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FilterGroup)) {
                return false;
            }
            FilterGroup other = (FilterGroup) obj;
            // Group keys are compared with ==, by identity, while name and children use value
            // equality.
            return this.idFilter == other.idFilter && this.group == other.group && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.children, other.children);
        }

        public int hashCode() {
            long id = this.idFilter;
            // Combines fields with the usual 31 multiplier; the long id is folded to an int by
            // xoring its high and low 32-bit halves.
            return this.children.hashCode() + ((this.name.hashCode() + ((this.group.hashCode() + (((int) (id ^ (id >>> 32))) * 31)) * 31)) * 31);
        }

        public String toString() {
            return "Filter(idFilter=" + this.idFilter + ", group=" + this.group + ", name=" + this.name + ", child=" + this.children + ")";
        }
    }

    public static final class FilterItem extends FilterNode {
        public boolean checked;
        public final long idFilterItem;
        public final long idFilterParent;
        public final String name;

        /**
         * The item id is also the base id (FilterNode.id). A select-all entry uses the negated parent
         * id.
         */
        public FilterItem(long idFilterItem, String name, long idFilterParent) {
            super(idFilterItem);
            Intrinsics.checkNotNullParameter(name, "name");
            this.idFilterItem = idFilterItem;
            this.idFilterParent = idFilterParent;
            this.name = name;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FilterItem)) {
                return false;
            }
            FilterItem other = (FilterItem) obj;
            return this.idFilterItem == other.idFilterItem && this.idFilterParent == other.idFilterParent && Intrinsics.areEqual(this.name, other.name);
        }

        public int hashCode() {
            long id = this.idFilterItem;
            long parentId = this.idFilterParent;
            // Same folding as in the group hash, applied to both ids before mixing in the name's
            // hash.
            return this.name.hashCode() + (((((int) (id ^ (id >>> 32))) * 31) + ((int) (parentId ^ (parentId >>> 32)))) * 31);
        }

        public String toString() {
            return ToStringHelper.build(new StringBuilder("FilterItem(idFilterItem=").append(this.idFilterItem)
                    .append(", idFilterParent=").append(this.idFilterParent).append(", name="), this.name, ')');
        }
    }

    public static final class RootFilterNode extends FilterNode {
        /**
         * Shared sentinel node whose id, -1, is set apart from the real group and item ids it sits
         * above.
         */
        public static final RootFilterNode ROOT = new RootFilterNode(-1);

        public RootFilterNode(long id) {
            super(id);
        }
    }
}
