/*
 * Builds an ArticleViewModel from four services looked up in the Koin scope passed to invoke. Java
 * evaluates the constructor arguments left to right, so the lookups run in constructor order, and
 * a failing lookup stops the ones after it.
 */
package app.di;

import app.article.viewmodel.ArticleViewModel;
import data.CategoriesService;
import data.ArticleService;
import data.NotesService;
import data.StatisticService;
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
    /**
     * Shared instance. The arity 2 matches invoke's scope and parameter holder.
     */
    public static final ArticleViewModelDefinition INSTANCE = new ArticleViewModelDefinition(2);

    public ArticleViewModelDefinition(int arity) {
        super(arity);
    }

    /**
     * Each lookup passes a null qualifier and null parameters, so Koin resolves the unqualified
     * binding for each type and throws if none is registered.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope)scope;
        ParametersHolder it = (ParametersHolder)params;
        // Either null argument throws here, before any service is resolved.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument order is ArticleService, StatisticService, CategoriesService, NotesService. All
        // four are dataModule bindings, so no repository package is needed.
        return new ArticleViewModel((ArticleService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(ArticleService.class), null, null), (StatisticService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(StatisticService.class), null, null), (CategoriesService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(CategoriesService.class), null, null), (NotesService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(NotesService.class), null, null));
    }
}
