package app.di;

import app.categories3.CategoriesTreeViewModel;
import data.AdsService;
import oa.Function2;
import pa.Intrinsics;
import pa.Lambda;
import pa.Reflection;
import rc.Scope;

/**
 * View model definition for {@link CategoriesTreeViewModel}.
 */
public final class FavoritesViewModelDefinition extends Lambda
        implements Function2 {
    public static final FavoritesViewModelDefinition INSTANCE = new FavoritesViewModelDefinition(2);

    public FavoritesViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope)scope;
        oc.a_2 it = (oc.a_2)params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // AdsService is the only dependency. Because that binding is Kind.Factory, each
        // CategoriesTreeViewModel receives its own AdsService.
        return new CategoriesTreeViewModel((AdsService)$this$viewModel.a(null, Reflection.getOrCreateKotlinClass(AdsService.class), null));
    }
}
