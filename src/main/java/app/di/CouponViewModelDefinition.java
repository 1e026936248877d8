package app.di;

import article.CouponViewModel;
import data.ArticleService;
import oa.Function2;
import pa.Intrinsics;
import pa.Lambda;
import pa.Reflection;
import rc.Scope;

/**
 * View model definition for {@link CouponViewModel}.
 */
public final class CouponViewModelDefinition extends Lambda
        implements Function2 {
    public static final CouponViewModelDefinition INSTANCE = new CouponViewModelDefinition(2);

    public CouponViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope)scope;
        oc.a_2 it = (oc.a_2)params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both constructor arguments are separate ArticleService lookups. With a Kind.Factory
        // binding, each argument is a distinct instance.
        return new CouponViewModel((ArticleService)$this$viewModel.a(null, Reflection.getOrCreateKotlinClass(ArticleService.class), null), (ArticleService)$this$viewModel.a(null, Reflection.getOrCreateKotlinClass(ArticleService.class), null));
    }
}
