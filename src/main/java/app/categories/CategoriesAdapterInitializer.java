package app.categories;

import android.content.ComponentCallbacks;

import app.categories2.CategoriesAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

/**
 * Supplies the CategoriesAdapter dependency for its owner. It is looked up each time invoke is called.
 */
public final class CategoriesAdapterInitializer extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    public CategoriesAdapterInitializer(ComponentCallbacks componentCallbacks) {
        super(0);
        this.owner = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(owner).get(Reflection.getOrCreateKotlinClass(CategoriesAdapter.class), null, null);
    }
}
