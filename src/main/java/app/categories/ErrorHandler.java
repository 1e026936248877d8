package app.categories;

import android.widget.Toast;

import app.util2.VoidResult;

import com.alralio.explore.R;

import functions.OneArgFunction;

import runtime.ArityLambda;
import runtime.NullChecks;

import app.sync.SyncState;

public final class ErrorHandler extends ArityLambda implements OneArgFunction {
    public final CategoriesTreeFragment fragment;

    public ErrorHandler(CategoriesTreeFragment categoryFragment) {
        super(1);
        this.fragment = categoryFragment;
    }

    @Override
    public final Object call(Object value) {
        SyncState syncState = (SyncState) value;
        // Idle, done and cancelled all reset the cache and reload. Error leaves everything as is.
        boolean consumed = NullChecks.sameValue(syncState, SyncState.StateIdle.INSTANCE)
                || NullChecks.sameValue(syncState, SyncState.StateDone.INSTANCE)
                || NullChecks.sameValue(syncState, SyncState.StateCancelled.INSTANCE);
        CategoriesTreeFragment categoryFragment;
        if (consumed) {
            categoryFragment = this.fragment;
            CategoriesTreeFragment.Companion companion = CategoriesTreeFragment.Companion;
            categoryFragment.getClass();
            CategoriesTreeFragment.Companion.getClass();
            // The cache is emptied and marked fresh before reloading, and then timestamped.
            CategoriesTreeFragment.cachedCategories.clear();
            CategoriesTreeFragment.isCacheStale = false;
            // Null reloads from the top of the tree.
            categoryFragment.loadCategories(null);
            CategoriesTreeFragment.lastCacheTime = System.currentTimeMillis();


        } else {
            NullChecks.sameValue(syncState, SyncState.StateError.INSTANCE);
        }


        // Only the done state shows this toast.
        if (NullChecks.sameValue(syncState, SyncState.StateDone.INSTANCE)) {
            categoryFragment = this.fragment;
            Toast.makeText(categoryFragment.requireHostContext(), categoryFragment.getResourceString(R.string.message_error_during_loading), Toast.LENGTH_LONG).show();
        }
        return VoidResult.INSTANCE;
    }
}
