/*
 * Immutable filter entry holding an id, a required value and an optional nested list of entries of
 * the same type, so filters can form a tree. Equality and hashing cover all three fields, and a
 * null variants list is handled as its own case in both.
 */
package app.library.model;

import app.util.HashUtils;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CategoriesFilterModel {
    public final long id;
    public final String value;
    /**
     * May be null because the constructor does not check it; equals compares it null-safely and
     * hashCode counts null as 0.
     */
    public final List<CategoriesFilterModel> variants;

    public CategoriesFilterModel(long id, String value, List<CategoriesFilterModel> variants) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.id = id;
        this.value = value;
        this.variants = variants;
    }

    /**
     * Builds a new instance that keeps the given model's id and value and takes the supplied list
     * as its variants, leaving the given model unchanged.
     */
    public static CategoriesFilterModel withVariants(CategoriesFilterModel categoriesFilterModel, ArrayList variants) {
        long id = categoriesFilterModel.id;
        String value = categoriesFilterModel.value;
        Intrinsics.checkNotNullParameter(value, "value");
        return new CategoriesFilterModel(id, value, variants);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoriesFilterModel)) {
            return false;
        }
        CategoriesFilterModel categoriesFilterModel = (CategoriesFilterModel) obj;
        if (this.id != categoriesFilterModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, categoriesFilterModel.value)) {
            return false;
        }
        return Intrinsics.areEqual(this.variants, categoriesFilterModel.variants);
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // The long id is folded to an int by XORing its upper and lower 32-bit halves, multiplied
        // by 31, and passed with value to HashUtils.combineHash; for id 1 the seed is 31.
        int result = HashUtils.combineHash(this.value, ((int) (id ^ (id >>> 32))) * 31, 31);
        List<CategoriesFilterModel> variants = this.variants;
        return result + (variants == null ? 0 : variants.hashCode());
    }

    @Override
    public final String toString() {
        return "CategoriesFilterModel(id=" + this.id + ", value=" + this.value + ", variants=" + this.variants + ")";
    }
}
