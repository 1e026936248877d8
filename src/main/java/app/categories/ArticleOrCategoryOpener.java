/*
 * Reacts to a search selection delivered as a Triple of id, Category and an opens-category flag.
 * It hides the search UI when the host is MainActivity. It then replaces the search results with
 * either a category screen or an article screen, and finally resets the view model's selection to
 * null.
 */
package app.categories;

import android.os.Bundle;

import app.article.ArticleFragment;
import app.util.ViewUtils;
import kotlin.Triple;
import kotlin.Unit;

import com.alralio.explore.MainActivity;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentActivity;

import com.alralio.explore.model.Category;

import kotlin.jvm.internal.Lambda;

public final class ArticleOrCategoryOpener extends Lambda implements Function1 {
    public final SearchResultsFragment fragment;

    public ArticleOrCategoryOpener(SearchResultsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Triple selection = (Triple) value;
        // A null selection is ignored and nothing is reset.
        if (selection != null) {
            long id = ((Number) selection.getFirst()).longValue();
            Category item = (Category) selection.getSecond();
            boolean opensCategory = ((Boolean) selection.getThird()).booleanValue();
            SearchResultsFragment searchResults = this.fragment;
            FragmentActivity host = searchResults.getActivity();
            MainActivity mainActivity = null;
            // Any other host skips hiding the search but still navigates.
            if (host instanceof MainActivity) {
                mainActivity = (MainActivity) host;
            }
            if (mainActivity != null) {
                mainActivity.hideSearch();
            }
            if (opensCategory) {
                CategoriesMainFragment categoryScreen = new CategoriesMainFragment();
                Bundle bundle = new Bundle();
                // The category branch takes its id from the Triple's first element, while the
                // article branch below reads the Category's own id.
                bundle.putLong("category_id", id);
                bundle.putString("category_title", item.title);
                ViewUtils.replaceFragmentWithAnimation(searchResults, categoryScreen, bundle, false, true, 120);
            } else {
                ArticleFragment articleScreen = new ArticleFragment();
                Bundle bundle = new Bundle();
                Number itemId = item.id;
                // Without an id the article screen gets no article_id argument at all.
                if (itemId != null) {
                    bundle.putLong("article_id", itemId.longValue());
                }
                ViewUtils.replaceFragmentWithAnimation(searchResults, articleScreen, bundle, false, true, 120);
            }
            searchResults.getViewModel().selectItem(null);
        }
        return Unit.INSTANCE;
    }


}
