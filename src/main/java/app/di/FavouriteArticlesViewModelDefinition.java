/*
 * Builds a FavouriteArticlesViewModel whose two constructor arguments are both ArticleService.
 * Each is resolved by its own lookup in the Koin scope, after invoke has cast and null-checked its
 * arguments.
 */
package app.di;

import app.article.viewmodel.FavouriteArticlesViewModel;
import data.ArticleService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/**
 * View model definition for {@link FavouriteArticlesViewModel}.
 */
public final class FavouriteArticlesViewModelDefinition extends Lambda
        implements Function2 {
    /**
     * Shared instance. The arity 2 matches invoke's scope and parameter holder.
     */
    public static final FavouriteArticlesViewModelDefinition INSTANCE = new FavouriteArticlesViewModelDefinition(2);

    public FavouriteArticlesViewModelDefinition(int arity) {
        super(arity);
    }

    /**
     * The lookups use a null qualifier, so both resolve the same unqualified ArticleService
     * binding, and Koin throws if it is missing.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        // A null first argument survives this cast and is caught by the check two lines below.
        Scope $this$viewModel = (Scope)scope;
        ParametersHolder it = (ParametersHolder)params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both constructor arguments are separate ArticleService lookups. With a Kind.Factory
        // binding, each argument is a distinct instance.
        return new FavouriteArticlesViewModel((ArticleService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(ArticleService.class), null, null), (ArticleService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(ArticleService.class), null, null));
    }
}
