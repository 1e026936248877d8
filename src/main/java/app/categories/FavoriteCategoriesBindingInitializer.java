package app.categories;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralio.explore.R;

import app.databinding.FragmentFavoriteCategoriesBinding;
import ya.i0_2;

/**
 * Builds the binding from the fragment's root view, which must be a FrameLayout.
 */
public final class FavoriteCategoriesBindingInitializer extends pa.l_2 implements oa.l_2 {
    public FavoriteCategoriesBindingInitializer(int i) {
        super(i);
    }

    @Override
    public final Object m(Object obj) {
        k1.o_2 fragment = (k1.o_2) obj;
        pa.k_2.e(fragment, "fragment");
        View view = fragment.R();
        // i always holds the ID being looked up, so the exception names the view that was missing.
        int i = R.id.rvFavoriteCategories;
        RecyclerView rvFavoriteCategories = (RecyclerView) i0_2.t(view, R.id.rvFavoriteCategories);
        if (rvFavoriteCategories != null) {
            i = R.id.tvNothingFound;
            TextView tvNothingFound = (TextView) i0_2.t(view, R.id.tvNothingFound);
            if (tvNothingFound != null) {
                return new FragmentFavoriteCategoriesBinding((FrameLayout) view, rvFavoriteCategories, tvNothingFound);
            }
        }
        // Reached only when one of the two required views is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
