package app.categories;

import com.alralio.explore.MainActivity;

import k1.u0_2;

import app.categories3.MainCategoriesViewModel;
import app.categories3.ParentIdLoader;
import app.explore.FunctionObserver;
import ya.i0_2;
import ya.s0_2;

/**
 * Back press on the categories screen. When the drawer is closed and no search is active, it moves
 * to the parent category instead of leaving.
 */
public final class CategoryBackPressCallback extends b.q_2 {
    public final CategoriesMainFragment fragment;
    public final pa.z_2<Long> categoryIdRef;
    public final boolean isLastUpdated;

    public CategoryBackPressCallback(CategoriesMainFragment categoriesMainFragment, pa.z_2<Long> categoryId, boolean lastUpdate) {
        super(true);
        this.fragment = categoriesMainFragment;
        this.categoryIdRef = categoryId;
        this.isLastUpdated = lastUpdate;
    }

    @Override
    public final void a() {
        CategoriesMainFragment f = this.fragment;
        if (((MainActivity) f.P()).isDrawerClosedAndNotSearching()) {
            MainCategoriesViewModel viewModel = (MainCategoriesViewModel) f.viewModel.getValue();
            pa.z_2<Long> categoryRef = this.categoryIdRef;
            Long id = categoryRef.h;
            boolean lastUpdate = this.isLastUpdated;

            viewModel.getClass();
            // A fresh LiveData is created per press, so results from earlier presses never reach
            // this observer.
            androidx.lifecycle.z_2 liveData = new androidx.lifecycle.z_2<>();
            ParentIdLoader parentIdLoader = new ParentIdLoader(viewModel, id, lastUpdate, liveData, null);
            i0_2.D(n5.a_2.i(viewModel), s0_2.b, parentIdLoader, 2);

            u0_2 o = f.o();
            CategoryResultObserver observer = new CategoryResultObserver(f, categoryRef);
            FunctionObserver functionObserver = new FunctionObserver(1, observer);

            liveData.e(o, functionObserver);
        } else {
            // Disabling first lets the activity pass the press to the next handler instead of
            // calling this one again. Re-enabling restores it for later presses.
            b(false);
            f.P().onBackPressed();
            b(true);
        }
    }
}
