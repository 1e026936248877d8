package app.article;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.alralio.explore.MainActivity;
import com.alralio.explore.model.Category;

import app.categories.CategoriesMainFragment;
import app.util.ViewUtils;

import kotlin.jvm.internal.Ref;

/**
 * Back press on the article screen. With the drawer closed and no search open it goes up to the
 * article's category, as the categories screen goes up to its parent; otherwise the press goes on
 * to the next handler.
 */
public final class ArticleBackPressedCallback extends OnBackPressedCallback {
   public final ArticleFragment fragment;
   /**
    * The article's id, shared with the rest of the screen.
    */
   public final Ref.ObjectRef<Long> articleId;

   public ArticleBackPressedCallback(ArticleFragment fragment, Ref.ObjectRef<Long> articleId) {
      super(true);
      this.fragment = fragment;
      this.articleId = articleId;
   }

   @Override
   public final void handleOnBackPressed() {
      ArticleFragment hostFragment = this.fragment;
      if (((MainActivity)hostFragment.requireActivity()).isDrawerClosedAndNotSearching()) {
         // An article that is not (yet) loaded has no known category: the top-level list opens.
         Category article = hostFragment.getArticleViewModel().currentArticle;
         Long parentId = article != null ? article.parentId : null;
         Bundle bundle = new Bundle();
         if (parentId != null) {
            bundle.putLong("category_id", parentId.longValue());
         }
         // The recently updated mode of the list the article came from is kept.
         Bundle arguments = hostFragment.getArguments();
         if (arguments != null && arguments.getBoolean("IS_LAST_UPDATED_CATEGORY", false)) {
            bundle.putBoolean("IS_LAST_UPDATED_CATEGORY", true);
         }
         ViewUtils.replaceFragmentWithAnimation(hostFragment, new CategoriesMainFragment(), bundle, true, true, 56);
      } else {
         // Disabled while the press is passed on, so it does not come back here.
         setEnabled(false);
         hostFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
         setEnabled(true);
      }
   }
}
