package app.categories;

import android.content.ComponentCallbacks;

import app.categories2.CategoriesAdapter;

/**
 * Supplies the CategoriesAdapter dependency for its owner. It is looked up each time d is called.
 */
public final class FilterViewModelInitializer extends pa.l_2 implements oa.a_2 {
    public final ComponentCallbacks owner;

    public FilterViewModelInitializer(ComponentCallbacks componentCallbacks) {
        super(0);
        this.owner = componentCallbacks;
    }

    @Override
    public final Object d() {
        return n5.a_2.f(owner).a(null, pa.a0_2.a(CategoriesAdapter.class), null);
    }
}
