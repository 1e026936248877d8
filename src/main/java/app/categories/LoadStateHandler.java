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
import kotlin.reflect.KProperty;

/**
 * Reacts to sync progress for the categories screen.
 */
public final class LoadStateHandler extends Lambda implements Function1 {
    public final CategoriesMainFragment fragment;
    public final Ref.ObjectRef<Long> categoryIdRef;
    public final boolean forceReload;
    public final Function1<MainScreenInfo,
            ExploreAdapter> onCategoryClick;

    public LoadStateHandler(CategoriesMainFragment categoriesMainFragment, Ref.ObjectRef categoryRef, boolean lastUpdate, AdapterInitializer categoryClick) {
        super(1);
        categoryIdRef = categoryRef;
        forceReload = lastUpdate;
        onCategoryClick = categoryClick;
        fragment = categoriesMainFragment;
    }

    @Override
    public final Object invoke(Object syncState) {
        SyncState s = (SyncState) syncState;
        CategoriesMainFragment f = this.fragment;
        SyncState.StateFailed done = SyncState.StateFailed.INSTANCE;
        // Failed and succeeded both reload the categories from the id currently held in the
        // reference. Cancelled and running do not reload.
        if (Intrinsics.areEqual(s, done) || Intrinsics.areEqual(s, SyncState.StateSucceeded.INSTANCE)) {
            // The id is read when the state arrives, not when this handler was built, so it
            // reflects later changes.
            Long value = (Long) this.categoryIdRef.element;
            boolean z = this.forceReload;
            Function1<MainScreenInfo, ExploreAdapter> function1 = this.onCategoryClick;
            KProperty<Object>[] properties = CategoriesMainFragment.delegatedProperties;
            f.loadCategories(value, z, function1);
        } else if (!Intrinsics.areEqual(s, SyncState.StateCancelled.INSTANCE)) {
            Intrinsics.areEqual(s, SyncState.StateRunning.INSTANCE);
        }

        // UiStateMapper posts StateFailed for a FAILED work (StateRunning while it runs, StateSucceeded
        // once it succeeded), so the error message shows only after a failed sync.
        if (Intrinsics.areEqual(s, done)) {
            String msg = f.getString(R.string.message_error_during_loading);
            Toast.makeText(f.requireContext(), msg, 1).show();
        }
        return Unit.INSTANCE;
    }
}
