/*
 * Creates LoadingViewModel through Koin when LoadingFragment's lazy value is first read. The store
 * comes from ownerProvider, while the creation extras and the Koin scope come from the fragment,
 * and no qualifier or parameters are passed.
 */
package app.explore.load;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.koinviewmodel.KoinViewModelKt;

import org.koin.core.scope.Scope;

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
        // ownerProvider must return a ViewModelStoreOwner; OwnerProvider returns the fragment, so
        // the view model lives in the fragment's store.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        Fragment fragment = this.fragment;
        CreationExtras creationExtras = fragment.getDefaultViewModelCreationExtras();
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
        return KoinViewModelKt.createViewModel(Reflection.getOrCreateKotlinClass(LoadingViewModel.class), viewModelStore, creationExtras, null, scope, null);
    }
}
