package app.article;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.webkit.WebViewClientCompat;

import app.article.viewmodel.ArticleViewModel;
import app.article.viewmodel.UpdateNavLinkCountCoroutine;
import app.databinding.FragmentArticleBinding;
import app.links.LinkOpener;
import app.ui.HtmlTextKt;

import pa.z_2;

import ya.d1_2;
import ya.i0_2;
import ya.s0_2;

/**
 * Handles link taps in the article body: counts the tap, then opens the link in the app or in a
 * browser.
 */
public final class ArticleWebViewClient extends WebViewClientCompat {
   public final z_2<Long> articleId;
   public final ArticleFragment fragment;
   public final FragmentArticleBinding binding;

   public ArticleWebViewClient(z_2<Long> articleId, ArticleFragment fragment, FragmentArticleBinding binding) {
      super();
      this.articleId = articleId;
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      HtmlTextKt.setImageIgnoreModeForAccessibility(view);
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // Without an article id nothing is counted or opened, and only the base handling runs.
      Long id = this.articleId.h;
      if (id != null) {
         FragmentArticleBinding articleBinding = this.binding;
         long idValue = id.longValue();
         ArticleFragment hostFragment = this.fragment;
         ArticleViewModel viewModel = hostFragment.getArticleViewModel();
         // The tap is counted before the link is opened, even if opening then fails.
         i0_2.D(d1_2.h, s0_2.b, new UpdateNavLinkCountCoroutine(viewModel, idValue, null), 2);
         Uri url = request.getUrl();
         if (url != null) {
            try {
               LinkOpener linkOpener = new LinkOpener(hostFragment.Q());
               String link = url.toString();
               linkOpener.open(link, new OpenInAppCallback(hostFragment), new OpenInBrowserCallback(hostFragment));
               articleBinding.wvArticleContent.stopLoading();
            } catch (Exception e) {
               // Any exception while opening, such as no app for the link, ends in a short toast
               // instead of a crash.
               Toast.makeText(hostFragment.j(), "Не найдено приложения. ", 0).show();
            }
         }
      }

      // The result always comes from the base class, whether or not the link was handed off.
      return super.shouldOverrideUrlLoading(view, request);
   }
}
