package app.categories;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import com.alralio.explore.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.sync.SyncState;

public final class TreeSyncStateObserver extends Lambda implements Function1, Observer {
    public final CategoriesTreeFragment fragment;

    public TreeSyncStateObserver(CategoriesTreeFragment categoryFragment) {
        super(1);
        this.fragment = categoryFragment;
    }

    @Override
    public final Object invoke(Object value) {
        SyncState syncState = (SyncState) value;
        // Cancelled, failed and succeeded all reset the cache and reload. Running leaves everything as is.
        boolean reloads = Intrinsics.areEqual(syncState, SyncState.StateCancelled.INSTANCE)
                || Intrinsics.areEqual(syncState, SyncState.StateFailed.INSTANCE)
                || Intrinsics.areEqual(syncState, SyncState.StateSucceeded.INSTANCE);
        CategoriesTreeFragment categoryFragment;
        if (reloads) {
            categoryFragment = this.fragment;
            // The cache is emptied before reloading; updateCache timestamps it when the new tree arrives.
            CategoriesTreeFragment.cachedCategories.clear();
            CategoriesTreeFragment.treeLoaded = false;
            // Null reloads from the top of the tree.
            categoryFragment.loadCategories(null);


        } else {
            Intrinsics.areEqual(syncState, SyncState.StateRunning.INSTANCE);
        }


        // Only the failed state, which UiStateMapper posts for a FAILED work, shows this toast.
        if (Intrinsics.areEqual(syncState, SyncState.StateFailed.INSTANCE)) {
            categoryFragment = this.fragment;
            Toast.makeText(categoryFragment.requireContext(), categoryFragment.getString(R.string.message_error_during_loading), Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }

    /** As a LiveData observer of the sync state. */
    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }
}
