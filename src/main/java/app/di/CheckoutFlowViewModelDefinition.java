package app.di;

import app.article.viewmodel.ArticleViewModel;
import data.AdsService;
import data.ArticleService;
import data.NoteRepository;
import data.ResourceService;
import oa.Function2;
import pa.Intrinsics;
import pa.Lambda;
import pa.Reflection;
import rc.Scope;

/**
 * View model definition for {@link ArticleViewModel}.
 */
public final class CheckoutFlowViewModelDefinition extends Lambda
        implements Function2 {
    public static final CheckoutFlowViewModelDefinition INSTANCE = new CheckoutFlowViewModelDefinition(2);

    public CheckoutFlowViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope)scope;
        oc.a_2 it = (oc.a_2)params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument order is ArticleService, ResourceService, AdsService, NoteRepository. All
        // four are dataModule bindings, so no repository package is needed.
        return new ArticleViewModel((ArticleService)$this$viewModel.a(null, Reflection.getOrCreateKotlinClass(ArticleService.class), null), (ResourceService)$this$viewModel.a(null, Reflection.getOrCreateKotlinClass(ResourceService.class), null), (AdsService)$this$viewModel.a(null, Reflection.getOrCreateKotlinClass(AdsService.class), null), (NoteRepository)$this$viewModel.a(null, Reflection.getOrCreateKotlinClass(NoteRepository.class), null));
    }
}
