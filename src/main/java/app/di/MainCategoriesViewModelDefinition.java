/*
 * Builds a MainCategoriesViewModel from four data services and LoadCategoryRepository, each
 * resolved from the Koin scope that invoke receives. The casts and null checks run first. The five
 * lookups then run in constructor order, left to right, with a null qualifier and null parameters,
 * so only unqualified bindings match.
 */
package app.di;

import app.categories3.MainCategoriesViewModel;
import data.SearchService;
import data.CategoriesService;
import data.ArticleService;
import data.StatisticService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.LoadCategoryRepository;
import org.koin.core.parameter.ParametersHolder;

/** View model definition for {@link MainCategoriesViewModel}. */
public final class MainCategoriesViewModelDefinition extends Lambda implements Function2 {

    /**
     * Shared instance. The arity 2 matches invoke's scope and parameter holder.
     */
    public static final MainCategoriesViewModelDefinition INSTANCE = new MainCategoriesViewModelDefinition(2);

    public MainCategoriesViewModelDefinition(int arity) {
        super(arity);
    }

    /**
     * A lookup that finds no binding throws from Koin. Because the arguments are built in order,
     * the remaining lookups are skipped and no view model is created.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        // A null scope passes this cast and is then rejected by the check below.
        Scope $this$viewModel = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        // The check's message contains the receiver name "$this$viewModel", which ties a failure
        // back to this definition's receiver.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument order follows the constructor: CategoriesService, ArticleService, StatisticService,
        // SearchService, then LoadCategoryRepository. The four services are Kind.Factory bindings, so
        // this view model holds instances not shared with other view models.
        return new MainCategoriesViewModel(
                (CategoriesService)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(CategoriesService.class), null, null),
                (ArticleService)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(ArticleService.class),
                                null,
                                null),
                (StatisticService)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(StatisticService.class),
                                null,
                                null),
                (SearchService)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(SearchService.class),
                                null,
                                null),
                (LoadCategoryRepository)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(LoadCategoryRepository.class),
                                null,
                                null));
    }
}
