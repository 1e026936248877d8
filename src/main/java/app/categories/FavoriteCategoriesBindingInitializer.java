/*
 * Builds a FragmentFavoriteCategoriesBinding from a fragment's existing view by finding
 * rvFavoriteCategories and tvNothingFound inside it, and throws if either view is absent.
 * FavoriteCategoriesFragment passes it as the factory for its view-binding delegate.
 */
package app.categories;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralio.explore.R;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.alralio.explore.databinding.FragmentFavoriteCategoriesBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteCategoriesBindingInitializer extends Lambda implements Function1 {
    public FavoriteCategoriesBindingInitializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Fragment fragment = (Fragment) obj;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws if the view has not been created yet or is already destroyed, so this
        // factory must run while the view exists.
        View view = fragment.requireView();
        // missingId always holds the ID being looked up, so the exception names the view that was missing.
        int missingId = R.id.rvFavoriteCategories;
        RecyclerView rvFavoriteCategories = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvFavoriteCategories);
        if (rvFavoriteCategories != null) {
            missingId = R.id.tvNothingFound;
            TextView tvNothingFound = (TextView) ViewBindings.findChildViewById(view, R.id.tvNothingFound);
            if (tvNothingFound != null) {
                // The root view is cast to FrameLayout, so the layout root must be one or a
                // ClassCastException follows.
                return new FragmentFavoriteCategoriesBinding((FrameLayout) view, rvFavoriteCategories, tvNothingFound);
            }
        }
        // Reached when either lookup returns null; the message names the resource that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
