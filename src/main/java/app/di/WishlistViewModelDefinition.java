package app.di;

import about.AboutViewModel;
import data.ProductService;
import oa.Function2;
import pa.Intrinsics;
import pa.Lambda;
import pa.Reflection;
import rc.Scope;

/** View model definition for {@link AboutViewModel}. */
public final class WishlistViewModelDefinition extends Lambda implements Function2 {

    public static final WishlistViewModelDefinition INSTANCE = new WishlistViewModelDefinition(2);

    public WishlistViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope) scope;
        oc.a_2 it = (oc.a_2) params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // AboutViewModel's only dependency is ProductService. Because that binding is Kind.Factory
        // in dataModule, each AboutViewModel receives its own ProductService.
        return new AboutViewModel(
                (ProductService)
                        $this$viewModel.a(
                                null,
                                Reflection.getOrCreateKotlinClass(ProductService.class),
                                null));
    }
}
