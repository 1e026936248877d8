package app.library.model;

import da.q_2;
import java.util.List;
import pa.k_2;

public final class SettingDataModel {
    public final List<Long> categories;
    public final List<Long> filters;

    public SettingDataModel() {
        // Both lists are the same q_2.h value.
        this(q_2.h, q_2.h);
    }

    /**
     * The lists are stored as passed, not copied.
     */
    public SettingDataModel(List<Long> filters, List<Long> categories) {
        k_2.e(filters, "filters");
        k_2.e(categories, "categories");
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
        if (!k_2.a(this.filters, settingDataModel.filters)) {
            return false;
        }
        return k_2.a(this.categories, settingDataModel.categories);
    }

    @Override
    public final int hashCode() {
        // filters is weighted by 31, so swapping the two lists changes the hash. A filters hash of
        // 2 and a categories hash of 1 give 63; swapped, they give 33.
        return this.categories.hashCode() + (this.filters.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("SettingDataModel(filters=");
        m.append(this.filters);
        m.append(", categories=");
        m.append(this.categories);
        m.append(")");
        return m.toString();
    }
}
