package app.article;

import android.view.MenuItem;

import androidx.lifecycle.MutableLiveData;

import com.alralio.explore.R;
import com.alralio.explore.model.Category;

import about.ObserverDelegate;

import app.article.viewmodel.ArticleViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The article's pop-up menu (menu_category_popup / menu_category_popup_not_favourite). The
 * favourite item turns the state it was built with; the note item opens the create or the edit
 * note dialog, by whether the article has a note.
 */
public final class FavouriteMenuListener extends Lambda implements Function1 {
   public final ArticleFragment fragment;
   public final Boolean favourite;

   public FavouriteMenuListener(ArticleFragment fragment, Boolean favourite) {
      super(1);
      this.fragment = fragment;
      this.favourite = favourite;
   }

   @Override
   public final Object invoke(Object o) {
      MenuItem item = (MenuItem)o;
      ArticleFragment hostFragment = this.fragment;
      ArticleViewModel viewModel = hostFragment.getArticleViewModel();
      Category article = viewModel.currentArticle;
      if (article == null || article.id == null) {
         return Unit.INSTANCE;
      }

      long id = article.id.longValue();
      int itemId = item.getItemId();
      if (itemId == R.id.action_article_favourite) {
         // The new state comes back through favouriteLiveData, which rebuilds this menu.
         viewModel.setFavourite(id, !this.favourite.booleanValue());
      } else if (itemId == R.id.action_article_note) {
         MutableLiveData<Boolean> hasNote = new MutableLiveData<>();
         viewModel.loadHasNote(id, hasNote);
         hasNote.observe(hostFragment.getViewLifecycleOwner(), new ObserverDelegate(1, new NoteDialogLauncher(hostFragment)));
      }

      return Unit.INSTANCE;
   }
}
