/*
 * Builds a SplashViewModel from three data services and LoadCategoryRepository. All four are
 * resolved in the Koin scope that invoke receives, after it casts and null-checks both arguments.
 */
package app.di;

import data.SearchService;
import data.AboutService;
import data.StatisticService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.LoadCategoryRepository;
import app.splash.viewmodel.SplashViewModel;
import org.koin.core.parameter.ParametersHolder;

/**
 * View model definition for {@link SplashViewModel}.
 */
public final class SplashViewModelDefinition extends Lambda
        implements Function2 {
    /**
     * Shared instance. The arity 2 matches invoke's two arguments.
     */
    public static final SplashViewModelDefinition INSTANCE = new SplashViewModelDefinition(2);

    public SplashViewModelDefinition(int arity) {
        super(arity);
    }

    /**
     * Each lookup uses a null qualifier and null parameters and runs left to right. A missing
     * binding makes Koin throw and leaves the later lookups undone.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope)scope;
        ParametersHolder it = (ParametersHolder)params;
        // A null scope or holder throws here, before SearchService is looked up.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument order is SearchService, StatisticService, AboutService, LoadCategoryRepository.
        // The first three come from dataModule as fresh Kind.Factory instances.
        return new SplashViewModel((SearchService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(SearchService.class), null, null), (StatisticService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(StatisticService.class), null, null), (AboutService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(AboutService.class), null, null), (LoadCategoryRepository)$this$viewModel.get(Reflection.getOrCreateKotlinClass(LoadCategoryRepository.class), null, null));
    }
}
