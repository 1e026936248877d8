/*
 * Receives each MainScreenInfo emission and keeps one ExploreAdapter alive across them. The first
 * call builds the adapter, wires its category, filter and ad callbacks to the fragment, and
 * attaches it to rvCategories with an item decoration. Later calls only push the new info into the
 * existing adapter. The shared Ref.ObjectRef is the state that records whether setup has happened,
 * so whoever owns that holder decides how long the adapter lives.
 */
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

public final class AdapterInitializer extends Lambda implements Function1 {
    /**
     * Shared holder that is null until the first invoke and afterwards points at the adapter
     * attached to rvCategories.
     */
    public final Ref.ObjectRef<ExploreAdapter> adapterRef;
    public final CategoriesMainFragment fragment;

    public AdapterInitializer(CategoriesMainFragment categoriesMainFragment, Ref.ObjectRef adapterRef) {
        super(1);
        this.adapterRef = adapterRef;
        this.fragment = categoriesMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MainScreenInfo info = (MainScreenInfo) obj;
        Intrinsics.checkNotNullParameter(info, "it");
        Ref.ObjectRef<ExploreAdapter> ref = this.adapterRef;
        ExploreAdapter adapter = ref.element;
        // A null adapter means this is the first emission, so the adapter is built and attached.
        // Otherwise the existing adapter is reused, which keeps the list, decoration and scroll
        // position from being reset.
        if (adapter == null) {
            CategoriesMainFragment fragment = this.fragment;
            Context context = fragment.requireContext();

            CategoryClickReference categoryClick = new CategoryClickReference(1, fragment, CategoriesMainFragment.class, "onClickByCategory", "onClickByCategory(Lcom/alralio/explore/model/Category;)V", 0);

            FilterClickHandler filterClick = new FilterClickHandler(fragment);
            AdsSetupReference adsSetup = new AdsSetupReference(1, fragment, CategoriesMainFragment.class, "setupAds", "setupAds(Landroid/webkit/WebView;)V", 0);

            ExploreAdapter newAdapter = new ExploreAdapter(context, info, categoryClick, filterClick, adsSetup);
            ref.element = newAdapter;

            // Defer state restoration until the adapter has items
            newAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

            RecyclerView recyclerView = fragment.getBinding().rvCategories;
            recyclerView.setAdapter(ref.element);

            // The decoration is added only in the first branch; adding it on every emission would
            // stack one more decoration per update.
            CategoryItemDecoration itemDecoration = new CategoryItemDecoration(fragment.requireContext());
            fragment.getBinding().rvCategories.addItemDecoration(itemDecoration);
        } else {
            adapter.updateInfo(info);
        }
        // Both branches return the held adapter, either the new one or the existing one.
        return ref.element;
    }
}
