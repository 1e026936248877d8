/*
 * Immutable top-level category with an id, a required name and a sort position; equality and
 * hashing cover all three fields.
 */
package app.library.model;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryRootModel {
    public final long id;
    public final String name;
    public final long position;

    /**
     * Rejects a null name by throwing from Intrinsics.checkNotNullParameter.
     */
    public CategoryRootModel(long id, String name, long position) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryRootModel)) {
            return false;
        }
        CategoryRootModel categoryRootModel = (CategoryRootModel) obj;
        if (this.id != categoryRootModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, categoryRootModel.name)) {
            return false;
        }
        return this.position == categoryRootModel.position;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        int result = HashUtils.combineHash(this.name, ((int) (id ^ (id >>> 32))) * 31, 31);
        long position = this.position;
        // The position is folded by XORing its halves. For position 4294967297 both halves are 1,
        // so it adds 0, the same as position 0.
        return result + ((int) (position ^ (position >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryRootModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(")");
        return sb.toString();
    }
}
