package app.categories;

import android.widget.Toast;

import com.alralio.explore.R;

import app.categories2.ExploreAdapter;
import app.categories2.MainScreenInfo;
import app.sync.SyncState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Reacts to sync progress for the categories screen.
 */
public final class LoadStateHandler extends Lambda implements Function1 {
    public final CategoriesMainFragment fragment;
    public final Ref.ObjectRef<Long> categoryIdRef;
    public final boolean lastUpdated;
    public final Function1<MainScreenInfo,
            ExploreAdapter> onLoaded;

    public LoadStateHandler(CategoriesMainFragment categoriesMainFragment, Ref.ObjectRef categoryRef, boolean lastUpdate, AdapterInitializer adapterInitializer) {
        super(1);
        categoryIdRef = categoryRef;
        lastUpdated = lastUpdate;
        onLoaded = adapterInitializer;
        fragment = categoriesMainFragment;
    }

    @Override
    public final Object invoke(Object syncState) {
        SyncState state = (SyncState) syncState;
        CategoriesMainFragment fragment = this.fragment;
        SyncState.StateFailed failed = SyncState.StateFailed.INSTANCE;
        // Failed and succeeded both reload the categories from the id currently held in the
        // reference. Cancelled and running do not reload.
        if (Intrinsics.areEqual(state, failed) || Intrinsics.areEqual(state, SyncState.StateSucceeded.INSTANCE)) {
            // The id is read when the state arrives, not when this handler was built, so it
            // reflects later changes.
            Long categoryId = (Long) this.categoryIdRef.element;
            boolean lastUpdated = this.lastUpdated;
            Function1<MainScreenInfo, ExploreAdapter> onLoaded = this.onLoaded;
            fragment.loadCategories(categoryId, lastUpdated, onLoaded);
        } else if (!Intrinsics.areEqual(state, SyncState.StateCancelled.INSTANCE)) {
            Intrinsics.areEqual(state, SyncState.StateRunning.INSTANCE);
        }

        // UiStateMapper posts StateFailed for a FAILED work (StateRunning while it runs, StateSucceeded
        // once it succeeded), so the error message shows only after a failed sync.
        if (Intrinsics.areEqual(state, failed)) {
            String msg = fragment.getString(R.string.message_error_during_loading);
            Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
