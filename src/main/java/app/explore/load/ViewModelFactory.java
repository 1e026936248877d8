package app.explore.load;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.extensions.FragmentExtensions;

import app.extras.CreationExtras;

import app.fragment.Fragment;

import app.functions.Function0;

import app.jvm.Lambda;
import app.jvm.Reflection;

import app.koinviewmodel.KoinViewModelKt;

import app.scope.KoinScope;

public final class ViewModelFactory extends Lambda implements Function0 {
    public final Function0 ownerProvider;
    public final Fragment fragment;

    public ViewModelFactory(Fragment fragment, OwnerProvider ownerProvider) {
        super(0);
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // The owner must implement ViewModelStoreOwner. The view model is kept in that store and
        // lasts as long as it does.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        Fragment fragment = this.fragment;
        CreationExtras creationExtras = fragment.getDefaultViewModelCreationExtras();
        KoinScope scope = FragmentExtensions.koinScope(fragment);
        // Created through the fragment's Koin scope with its default creation extras. The null
        // arguments pass no extra options.
        return KoinViewModelKt.createViewModel(Reflection.getOrCreateKotlinClass(LoadingViewModel.class), viewModelStore, creationExtras, null, scope, null);
    }
}
