package app.categories;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.categories2.ExploreAdapter;
import app.categories2.CategoryItemDecoration;
import app.categories2.MainScreenInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Creates the tree adapter on the first call and reuses it afterwards. It returns the adapter held
 * in the reference.
 */
public final class AdapterInitializer extends Lambda implements Function1 {
    public final Ref.ObjectRef<ExploreAdapter> categoryListRef;
    public final CategoriesMainFragment fragment;

    public AdapterInitializer(CategoriesMainFragment categoriesMainFragment, Ref.ObjectRef categoryList) {
        super(1);
        this.categoryListRef = categoryList;
        this.fragment = categoriesMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MainScreenInfo info = (MainScreenInfo) obj;
        Intrinsics.checkNotNullParameter(info, "it");
        Ref.ObjectRef<ExploreAdapter> ref = this.categoryListRef;
        ExploreAdapter adapter = (ExploreAdapter) ref.element;
        // The reference is empty only on the first call, so the adapter, its click handlers and
        // the decoration are created exactly once.
        if (adapter == null) {
            CategoriesMainFragment fragment = this.fragment;
            Context context = fragment.requireContext();

            CategoriesMainFragment f = this.fragment;
            CategoryClickReference categoryClick = new CategoryClickReference(1, f, CategoriesMainFragment.class, "onClickByCategory", "onClickByCategory(Lcom/alralio/explore/model/Category;)V", 0);

            FilterClickHandler filterClick = new FilterClickHandler(f);
            CategoriesMainFragment f2 = this.fragment;
            AdsSetupReference adsSetup = new AdsSetupReference(1, f2, CategoriesMainFragment.class, "setupAds", "setupAds(Landroid/webkit/WebView;)V", 0);

            ExploreAdapter adapter2 = new ExploreAdapter(context, info, categoryClick, filterClick, adsSetup);
            // The adapter is stored before it is attached, so later calls take the update branch.
            ref.element = adapter2;

            // Defer state restoration until the adapter has items
            adapter2.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

            RecyclerView recyclerView = fragment.getBinding().rvCategories;
            ExploreAdapter adapterObj = (ExploreAdapter) ref.element;
            recyclerView.setAdapter(adapterObj);

            Context c = fragment.requireContext();
            CategoryItemDecoration itemDecoration = new CategoryItemDecoration(c);
            // The decoration is added only with a new adapter, so spacing does not stack on
            // repeated loads.
            fragment.getBinding().rvCategories.addItemDecoration(itemDecoration);
        } else {
            // Later screen info is pushed into the existing adapter, which keeps its items and
            // scroll state.
            adapter.updateInfo(info);
        }
        return (ExploreAdapter) ref.element;
    }
}
