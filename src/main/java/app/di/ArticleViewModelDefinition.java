package app.di;

import app.article.viewmodel.ArticleViewModel;
import data.AdsService;
import data.ArticleService;
import data.NoteRepository;
import data.ResourceService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/**
 * View model definition for {@link ArticleViewModel}.
 */
public final class ArticleViewModelDefinition extends Lambda
        implements Function2 {
    public static final ArticleViewModelDefinition INSTANCE = new ArticleViewModelDefinition(2);

    public ArticleViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope)scope;
        ParametersHolder it = (ParametersHolder)params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument order is ArticleService, ResourceService, AdsService, NoteRepository. All
        // four are dataModule bindings, so no repository package is needed.
        return new ArticleViewModel((ArticleService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(ArticleService.class), null, null), (ResourceService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(ResourceService.class), null, null), (AdsService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(AdsService.class), null, null), (NoteRepository)$this$viewModel.get(Reflection.getOrCreateKotlinClass(NoteRepository.class), null, null));
    }
}
