/*
 * Builds a SettingsViewModel from two services and two repositories looked up in the Koin scope
 * passed to invoke. After the casts and null checks, the four lookups run left to right in
 * constructor order. Each uses a null qualifier and null parameters, so each resolves the default
 * binding for its type.
 */
package app.di;

import data.SearchService;
import data.UpdateIntervalService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.CategoryRepository;
import repository.LoadCategoryRepository;
import settings.SettingsViewModel;
import org.koin.core.parameter.ParametersHolder;

/** View model definition for {@link SettingsViewModel}. */
public final class SettingsViewModelDefinition extends Lambda implements Function2 {

    /**
     * Shared instance. The arity 2 matches invoke's scope and parameter holder.
     */
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition(2);

    public SettingsViewModelDefinition(int arity) {
        super(arity);
    }

    /**
     * The four arguments follow SettingsViewModel's constructor: UpdateIntervalService, SearchService,
     * CategoryRepository, then LoadCategoryRepository.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        // A null scope passes this cast and is then rejected by the check below.
        Scope $this$viewModel = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        // Both checks run before any lookup. After them, a lookup that finds no binding throws and
        // skips the ones after it, so no SettingsViewModel is built.
        Intrinsics.checkNotNullParameter(it, "it");
        // The two services are Kind.Factory bindings in dataModule, so each new SettingsViewModel
        // gets its own service instances rather than shared ones.
        return new SettingsViewModel(
                (UpdateIntervalService)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(UpdateIntervalService.class), null, null),
                (SearchService)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(SearchService.class), null, null),
                (CategoryRepository)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(CategoryRepository.class),
                                null,
                                null),
                (LoadCategoryRepository)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(LoadCategoryRepository.class),
                                null,
                                null));
    }
}
