/*
 * Callback that takes the loaded Category, or null, and fills the article screen's binding from
 * it. A non-null article is first stored as the view model's currentArticle, and only then are the
 * title, preview image and HTML body bound. setupPopupMenu runs last.
 */
package app.article;

import android.content.Context;
import android.view.View;

import com.alralio.explore.R;
import com.alralio.explore.databinding.FragmentArticleBinding;
import com.alralio.explore.model.Category;

import com.bumptech.glide.Glide;

import app.ui.UiHelpers;
import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the article loaded by id, as ArticleFragment shows one handed over as a model: title,
 * image, HTML body and the pop-up menu. No article with that id shows the "nothing found" text.
 */
public final class ArticleByIdLoader extends Lambda implements Function1 {
   public final ArticleFragment fragment;

   public ArticleByIdLoader(ArticleFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      Category article = (Category)o;
      ArticleFragment hostFragment = this.fragment;
      FragmentArticleBinding binding = hostFragment.getBinding();
      // Null only reveals the empty text; nothing else in the view is cleared, and currentArticle
      // keeps any earlier value.
      if (article == null) {
         binding.tvNothingFound.setVisibility(View.VISIBLE);
         return Unit.INSTANCE;
      }

      hostFragment.getArticleViewModel().currentArticle = article;
      String title = article.title;
      UiHelpers.setTitle(hostFragment, title);
      binding.txtTitleArticle.setText(title);
      // Glide needs a context, so with none the image is skipped while the rest is still bound.
      Context context = hostFragment.getContext();
      if (context != null) {
         Glide.with(context).load(article.preview).into(binding.imgArticle);
      }

      String content = article.content;
      if (content != null) {
         String start = hostFragment.getResources().getString(R.string.bootstrap_html_start);
         String end = hostFragment.getResources().getString(R.string.bootstrap_html_end);
         String html = ViewUtils.fixYoutubeEmbeds(content, start, end);
         binding.wvArticleContent.loadDataWithBaseURL("file:///android_asset/", html, "text/html; charset=utf-8", "UTF-8", null);
      }

      // Runs after currentArticle is set, since the menu's handler reads it and does nothing while
      // it is null.
      hostFragment.setupPopupMenu();
      return Unit.INSTANCE;
   }
}
