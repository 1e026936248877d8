package settings;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.categories.CategoriesMainFragment;

import com.alralio.explore.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sync.SyncState;

import app.util.ViewUtils;

/** LoadStateHandler - Callback to handle the loading state of data
 */
public final class LoadStateHandler extends Lambda implements Function1 {
    public final SettingsFragment fragment;

    /** Constructor
     * @param fragment SettingsFragment instance
     */
    public LoadStateHandler(SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object stateObj) {
        // A null state does nothing, and a state matching no branch is ignored.
        SyncState state = (SyncState) stateObj;

        // Handle different loading states
        if (state != null) {
            if (Intrinsics.areEqual(state, SyncState.StateCancelled.INSTANCE)) {
                // Reset UI elements
                fragment.resetLoadButton();
            } else if (Intrinsics.areEqual(state, SyncState.StateFailed.INSTANCE)) {
                // Reset UI elements
                fragment.resetLoadButton();
                // Show a message about an error during data loading
                Context messageContext = fragment.requireContext();
                String messageError = fragment.getString(R.string.message_error_during_loading);
                Toast.makeText(messageContext, messageError, Toast.LENGTH_LONG).show();
            } else if (Intrinsics.areEqual(state, SyncState.StateRunning.INSTANCE)) {
                // Launch LoadCurrentRunner in the view lifecycle scope
                new LoadCurrentRunner(fragment).invoke(null);
            } else if (Intrinsics.areEqual(state, SyncState.StateSucceeded.INSTANCE)) {
                // Invalidate the view model and navigate to CategoriesMainFragment
                fragment.getSettingsViewModel().onDataLoaded();
                fragment.resetLoadButton();
                ViewUtils.replaceFragmentWithAnimation(
                        fragment,
                        new CategoriesMainFragment(),
                        new Bundle(),
                        false,
                        false,
                        248
                );
            }
        }

        return Unit.INSTANCE;
    }
}
