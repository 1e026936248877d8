package app.categories;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.categories2.CategoriesTreeAdapter;
import app.categories2.CategoryItemDecoration;
import app.categories2.MainScreenInfo;

/**
 * Creates the tree adapter on the first call and reuses it afterwards. It returns the adapter held
 * in the reference.
 */
public final class AdapterInitializer extends pa.l_2 implements oa.l_2 {
    public final pa.z_2<CategoriesTreeAdapter> categoryListRef;
    public final CategoriesMainFragment fragment;

    public AdapterInitializer(CategoriesMainFragment categoriesMainFragment, pa.z_2 categoryList) {
        super(1);
        this.categoryListRef = categoryList;
        this.fragment = categoriesMainFragment;
    }

    @Override
    public final Object m(Object obj) {
        MainScreenInfo info = (MainScreenInfo) obj;
        pa.k_2.e(info, "it");
        pa.z_2<CategoriesTreeAdapter> ref = this.categoryListRef;
        CategoriesTreeAdapter adapter = (CategoriesTreeAdapter) ref.h;
        // The reference is empty only on the first call, so the adapter, its click handlers and
        // the decoration are created exactly once.
        if (adapter == null) {
            CategoriesMainFragment fragment = this.fragment;
            Context context = fragment.Q();

            CategoriesMainFragment f = this.fragment;
            CategoryClickReference categoryClick = new CategoryClickReference(1, f, CategoriesMainFragment.class, "onClickByCategory", "onClickByCategory(Lcom/alralio/explore/model/Category;)V", 0);

            FilterClickHandler filterClick = new FilterClickHandler(f);
            CategoriesMainFragment f2 = this.fragment;
            AdsSetupReference adsSetup = new AdsSetupReference(1, f2, CategoriesMainFragment.class, "setupAds", "setupAds(Landroid/webkit/WebView;)V", 0);

            CategoriesTreeAdapter adapter2 = new CategoriesTreeAdapter(context, info, categoryClick, filterClick, adsSetup);
            // The adapter is stored before it is attached, so later calls take the update branch.
            ref.h = adapter2;

            // Defer state restoration until the adapter has items
            adapter2.c = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY;

            adapter2.a_5.f();
            RecyclerView recyclerView = fragment.getBinding().rvCategories;
            CategoriesTreeAdapter adapterObj = (CategoriesTreeAdapter) ref.h;
            recyclerView.setAdapter(adapterObj);

            Context c = fragment.Q();
            CategoryItemDecoration itemDecoration = new CategoryItemDecoration(c);
            // The decoration is added only with a new adapter, so spacing does not stack on
            // repeated loads.
            fragment.getBinding().rvCategories.i(itemDecoration);
        } else {
            // Later screen info is pushed into the existing adapter, which keeps its items and
            // scroll state.
            adapter.updateInfo(info);
        }
        return (CategoriesTreeAdapter) ref.h;
    }
}
