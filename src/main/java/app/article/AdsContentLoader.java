/*
 * Shows the ads HTML once the ads coroutine delivers it. A non-empty string makes the ads WebView
 * visible and transparent, then loads the HTML after ViewUtils.fixYoutubeEmbeds has placed it
 * between the bootstrap start and end strings.
 */
package app.article;

import android.graphics.Color;
import android.view.View;

import com.alralio.explore.R;

import com.alralio.explore.databinding.FragmentArticleBinding;

import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdsContentLoader extends Lambda implements Function1 {
   public final ArticleFragment fragment;

   public AdsContentLoader(ArticleFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      String html = (String)o;
      // Null or empty content leaves the ads view exactly as it was, including its visibility.
      if (html != null && html.length() != 0) {
         ArticleFragment hostFragment = this.fragment;
         FragmentArticleBinding binding = hostFragment.getBinding();
         binding.wvArticleAds.setVisibility(View.VISIBLE);
         binding.wvArticleAds.setBackgroundColor(Color.TRANSPARENT);
         String start = hostFragment.getResources().getString(R.string.bootstrap_html_start);
         String end = hostFragment.getResources().getString(R.string.bootstrap_html_end);
         String page = ViewUtils.fixYoutubeEmbeds(html, start, end);
         // With the assets folder as base URL, relative references in the HTML resolve to the
         // app's bundled assets.
         binding.wvArticleAds.loadDataWithBaseURL("file:///android_asset/", page, "text/html; charset=utf-8", "UTF-8", null);
      }

      return Unit.INSTANCE;
   }
}
