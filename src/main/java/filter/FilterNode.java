package filter;

import activityresult.ToStringHelper;

import java.util.ArrayList;
import java.util.List;

import model.FilterGroupKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * A node in the filter list: a group with child items, or the shared ROOT sentinel.
 */
public abstract class FilterNode {
    public final long id;

    public FilterNode(long j) {
        this.id = j;
    }

    public static final class FilterGroup extends FilterNode {
        public final List<FilterItem> children;
        public boolean expanded;
        public final long idFilter;
        public final Object name;
        public final FilterGroupKey group;

        public FilterGroup(long j, FilterGroupKey filterGroupKey, Object obj, ArrayList<FilterItem> arrayList) {
            super(j);
            Intrinsics.checkNotNullParameter(obj, "name");
            this.idFilter = j;
            this.group = filterGroupKey;
            this.name = obj;
            this.children = arrayList;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FilterGroup)) {
                return false;
            }
            FilterGroup filterGroup = (FilterGroup) obj;
            // Equality includes the children list, so two groups with equal fields match the same
            // entry in indexOf.
            return this.idFilter == filterGroup.idFilter && this.group == filterGroup.group && Intrinsics.areEqual(this.name, filterGroup.name) && Intrinsics.areEqual(this.children, filterGroup.children);
        }

        public int hashCode() {
            long j = this.idFilter;
            // The usual 31-multiplier combination. The long id is folded to an int by XORing its
            // high and low 32 bits.
            return this.children.hashCode() + ((this.name.hashCode() + ((this.group.hashCode() + (((int) (j ^ (j >>> 32))) * 31)) * 31)) * 31);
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
         * j becomes both the base id and idFilterItem. A select-all entry uses the negated parent
         * id.
         */
        public FilterItem(long j, String str, long j2) {
            super(j);
            Intrinsics.checkNotNullParameter(str, "name");
            this.idFilterItem = j;
            this.idFilterParent = j2;
            this.name = str;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FilterItem)) {
                return false;
            }
            FilterItem filterItem = (FilterItem) obj;
            // Equality and hashCode ignore checked, so toggling an item never changes them. The
            // adapter's indexOf and removeAll match items on id, parent and name only.
            return this.idFilterItem == filterItem.idFilterItem && this.idFilterParent == filterItem.idFilterParent && Intrinsics.areEqual(this.name, filterItem.name);
        }

        public int hashCode() {
            long j = this.idFilterItem;
            long j2 = this.idFilterParent;
            return this.name.hashCode() + (((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31);
        }

        public String toString() {
            return ToStringHelper.build(new StringBuilder("FilterItem(idFilterItem=").append(this.idFilterItem)
                    .append(", idFilterParent=").append(this.idFilterParent).append(", name="), this.name, ')');
        }
    }

    public static final class RootFilterNode extends FilterNode {
        /**
         * Shared sentinel instance with id -1.
         */
        public static final RootFilterNode ROOT = new RootFilterNode(-1);

        public RootFilterNode(long j) {
            super(j);
        }
    }
}
