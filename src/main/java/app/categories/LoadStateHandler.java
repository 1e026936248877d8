package app.categories;

import android.widget.Toast;

import com.alralio.explore.R;

import app.categories2.CategoriesTreeAdapter;
import app.categories2.MainScreenInfo;
import app.sync.SyncState;

/**
 * Reacts to sync progress for the categories screen.
 */
public final class LoadStateHandler extends pa.l_2 implements oa.l_2 {
    public final CategoriesMainFragment fragment;
    public final pa.z_2<Long> categoryIdRef;
    public final boolean forceReload;
    public final oa.l_2<MainScreenInfo,
            CategoriesTreeAdapter> onCategoryClick;

    public LoadStateHandler(CategoriesMainFragment categoriesMainFragment, pa.z_2 categoryRef, boolean lastUpdate, AdapterInitializer categoryClick) {
        super(1);
        categoryIdRef = categoryRef;
        forceReload = lastUpdate;
        onCategoryClick = categoryClick;
        fragment = categoriesMainFragment;
    }

    @Override
    public final Object m(Object syncState) {
        SyncState s = (SyncState) syncState;
        CategoriesMainFragment f = this.fragment;
        SyncState.StateDone done = SyncState.StateDone.INSTANCE;
        // Done and cancelled both reload the categories from the id currently held in the
        // reference. Idle and error do not reload.
        if (pa.k_2.a(s, done) || pa.k_2.a(s, SyncState.StateCancelled.INSTANCE)) {
            // The id is read when the state arrives, not when this handler was built, so it
            // reflects later changes.
            Long value = (Long) this.categoryIdRef.h;
            boolean z = this.forceReload;
            oa.l_2<MainScreenInfo, CategoriesTreeAdapter> function1 = this.onCategoryClick;
            ua.g_2<Object>[] properties = CategoriesMainFragment.delegatedProperties;
            f.loadCategories(value, z, function1);
        } else if (!pa.k_2.a(s, SyncState.StateIdle.INSTANCE)) {
            pa.k_2.a(s, SyncState.StateError.INSTANCE);
        }

        if (pa.k_2.a(s, done)) {
            String msg = f.n(R.string.message_error_during_loading);
            Toast.makeText(f.Q(), msg, 1).show();
        }
        return ca.n_2.a;
    }
}
