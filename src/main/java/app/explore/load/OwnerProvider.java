/*
 * Returns the fragment it was given; ViewModelFactory reads it as the ViewModelStoreOwner, which
 * scopes LoadingViewModel to that fragment.
 */
package app.explore.load;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
