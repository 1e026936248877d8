/*
 * Defines two value types for a category list: CategoryItem, an id with a name, and CategoryTitle,
 * a name, a list of items and a mutable expanded flag. Both compare, hash and print by their
 * fields.
 */
package app.categories2;

import kotlin.jvm.internal.Intrinsics;
import app.util.HashUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CategoryListItem {

    /**
     * Two items are equal only when both the id and the name match.
     */
    public static final class CategoryItem extends CategoryListItem {
        public final long id;
        public final String itemName;

        public CategoryItem(long id, String name) {
            super();
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.itemName = name;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CategoryItem)) {
                return false;
            }
            CategoryItem that = (CategoryItem) other;
            if (this.id != that.id) {
                return false;
            }
            return Intrinsics.areEqual(this.itemName, that.itemName);
        }

        @Override
        public final int hashCode() {
            long id = this.id;
            // The cast binds before the multiply. For id 5 and name "a", (int)(5 ^ 0) * 31 = 155,
            // plus "a".hashCode() 97, gives 252.
            return this.itemName.hashCode() + (int) (id ^ (id >>> 32)) * 31;
        }

        @Override
        public final String toString() {
            return "Item(id=" + this.id + ", name=" + this.itemName + ')';
        }
    }

    public static final class CategoryTitle extends CategoryListItem {
        /**
         * The only mutable field. It starts false.
         */
        public boolean expanded;
        public final String name;
        public final List<CategoryItem> items;

        /**
         * items keeps the list passed in, so later changes to that list show through this title.
         */
        public CategoryTitle(String name, ArrayList items) {
            super();
            this.expanded = false;
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
            this.items = items;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CategoryTitle)) {
                return false;
            }
            CategoryTitle that = (CategoryTitle) other;
            // expanded takes part in equals and hashCode, so toggling it changes both. A title
            // held in a hash-based collection must not be toggled there.
            if (this.expanded != that.expanded) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            }
            // List.equals compares the items element by element using CategoryItem.equals.
            return Intrinsics.areEqual(this.items, that.items);
        }

        @Override
        public final int hashCode() {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            return this.items.hashCode() + HashUtils.combineHash(this.name, (this.expanded ? 1231 : 1237) * 31, 31);
        }

        @Override
        public final String toString() {
            return "Title(isExpanded=" + this.expanded + ", name=" + this.name + ", items=" + this.items + ')';
        }
    }
}
