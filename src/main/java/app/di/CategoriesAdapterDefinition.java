/*
 * Builds a CategoriesAdapter for the item_category layout each time ScreenModule's factory binding
 * is resolved. It first looks up SettingsPrefs in the requesting scope.
 */
package app.di;

import app.categories2.CategoriesAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import settings.SettingsPrefs;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/** Factory definition for {@link CategoriesAdapter} bound to the category item layout. */
public final class CategoriesAdapterDefinition extends Lambda implements Function2 {
    /**
     * ScreenModule passes this one stateless instance into its BeanDefinition.
     */
    public static final CategoriesAdapterDefinition INSTANCE = new CategoriesAdapterDefinition(2);

    public CategoriesAdapterDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope koinScope = (Scope)scope;
        ParametersHolder it = (ParametersHolder)params;
        Intrinsics.checkNotNullParameter(koinScope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup passes no qualifier and no parameters, so it finds the unnamed SettingsPrefs
        // binding. If none is loaded, get throws and no adapter is built.
        SettingsPrefs prefs = (SettingsPrefs) koinScope.get(Reflection.getOrCreateKotlinClass(SettingsPrefs.class), null, null);
        // The layout resource id is the first constructor argument, and the second argument is
        // null.
        return new CategoriesAdapter(com.alralio.explore.R.layout.item_category, null);
    }
}
