/*
 * Builds a MainViewModel from SearchService and two repositories resolved in the Koin scope that
 * invoke receives. The scope and parameter holder are cast and null-checked first. The three
 * lookups then run left to right, each with a null qualifier and null parameters.
 */
package app.di;

import data.SearchService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.CategoryRepository;
import repository.LoadCategoryRepository;
import main.MainViewModel;
import org.koin.core.parameter.ParametersHolder;

/** View model definition for {@link MainViewModel}. */
public final class MainViewModelDefinition extends Lambda implements Function2 {

    /**
     * Shared instance. The arity 2 matches invoke's two arguments.
     */
    public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition(2);

    public MainViewModelDefinition(int arity) {
        super(arity);
    }

    /**
     * If Koin has no binding for one of the three types, its lookup throws and the later lookups
     * do not run.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        // Casting null succeeds, so a null reaching here is caught only by the checks below.
        Scope $this$viewModel = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        // A null argument throws here, before SearchService is looked up.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // LoadCategoryRepository comes before CategoryRepository here, the reverse of SettingsViewModel
        // and LoadingViewModel, so keep this order when editing the constructor.
        return new MainViewModel(
                (SearchService)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(SearchService.class), null, null),
                (LoadCategoryRepository)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(LoadCategoryRepository.class),
                                null,
                                null),
                (CategoryRepository)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(CategoryRepository.class),
                                null,
                                null));
    }
}
