package app.di;

import data.AddressService;
import oa.Function2;
import pa.Intrinsics;
import pa.Lambda;
import pa.Reflection;
import rc.Scope;
import repository.CategoryRepository;
import repository.FilterRepository;
import search.SearchViewModel;

/** View model definition for {@link SearchViewModel}. */
public final class SearchViewModelDefinition extends Lambda implements Function2 {

    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition(2);

    public SearchViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope) scope;
        oc.a_2 it = (oc.a_2) params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // FilterRepository comes before CategoryRepository here, the reverse of SettingsViewModel
        // and LoadingViewModel, so keep this order when editing the constructor.
        return new SearchViewModel(
                (AddressService)
                        $this$viewModel.a(
                                null, Reflection.getOrCreateKotlinClass(AddressService.class), null),
                (FilterRepository)
                        $this$viewModel.a(
                                null,
                                Reflection.getOrCreateKotlinClass(FilterRepository.class),
                                null),
                (CategoryRepository)
                        $this$viewModel.a(
                                null,
                                Reflection.getOrCreateKotlinClass(CategoryRepository.class),
                                null));
    }
}
