/*
 * Immutable pair of id lists, filters and categories, that defaults to empty lists and compares by
 * value over both.
 */
package app.library.model;

import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SettingDataModel {
    public final List<Long> categories;
    public final List<Long> filters;

    public SettingDataModel() {
        // Both lists are the same EmptyList.INSTANCE value.
        this(EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    /**
     * Arguments come filters first, then categories. Both must be non-null, and the lists are
     * stored as given rather than copied.
     */
    public SettingDataModel(List<Long> filters, List<Long> categories) {
        Intrinsics.checkNotNullParameter(filters, "filters");
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.filters = filters;
        this.categories = categories;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingDataModel)) {
            return false;
        }
        SettingDataModel settingDataModel = (SettingDataModel) obj;
        if (!Intrinsics.areEqual(this.filters, settingDataModel.filters)) {
            return false;
        }
        return Intrinsics.areEqual(this.categories, settingDataModel.categories);
    }

    @Override
    public final int hashCode() {
        // For empty filters and categories both list hashes are 1, so the result is 1 + 1 * 31 =
        // 32.
        return this.categories.hashCode() + (this.filters.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SettingDataModel(filters=");
        sb.append(this.filters);
        sb.append(", categories=");
        sb.append(this.categories);
        sb.append(")");
        return sb.toString();
    }
}
