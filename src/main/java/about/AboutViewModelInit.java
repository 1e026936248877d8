package about;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;

import app.koinviewmodel.KoinViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class AboutViewModelInit extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    @Override
    public Object invoke() {
        // Kept in the fragment's ViewModelStore, so the view model is cleared, and its loads
        // cancelled, when the fragment goes.
        Fragment fragment = (Fragment) owner;
        return KoinViewModelKt.createViewModel(Reflection.getOrCreateKotlinClass(AboutViewModel.class), fragment.getViewModelStore(), fragment.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(fragment), null);
    }
    public AboutViewModelInit(ComponentCallbacks owner) {
        super(0);
        this.owner = owner;
    }
}
