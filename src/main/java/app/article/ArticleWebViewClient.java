/*
 * Routes link taps in the article body out of the WebView. When an article id is known, it
 * launches a navigation count and hands the URL to LinkLauncher, together with one callback that
 * opens links in the app and one that opens them in the browser. It reads the id holder shared
 * with ArticleFragment at tap time, so it sees the current id.
 */
package app.article;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.webkit.WebViewClientCompat;

import app.article.viewmodel.ArticleViewModel;
import app.article.viewmodel.UpdateNavLinkCountCoroutine;
import com.alralio.explore.databinding.FragmentArticleBinding;
import links.LinkLauncher;
import app.ui.HtmlTextKt;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class ArticleWebViewClient extends WebViewClientCompat {
   public final Ref.ObjectRef<Long> articleId;
   public final ArticleFragment fragment;
   public final FragmentArticleBinding binding;

   public ArticleWebViewClient(Ref.ObjectRef<Long> articleId, ArticleFragment fragment, FragmentArticleBinding binding) {
      super();
      this.articleId = articleId;
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // After each page load, the view is passed to HtmlTextKt.setImageIgnoreModeForAccessibility.
      HtmlTextKt.setImageIgnoreModeForAccessibility(view);
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      Long id = this.articleId.element;
      // With no id, nothing is counted and the base class decides about the tap.
      if (id != null) {
         FragmentArticleBinding articleBinding = this.binding;
         long idValue = id.longValue();
         ArticleFragment hostFragment = this.fragment;
         ArticleViewModel viewModel = hostFragment.getArticleViewModel();
         // GlobalScope is not tied to the fragment or view model, so the count keeps running after
         // either goes away; it starts before the URL is checked, so it also runs for a null URL.
         BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateNavLinkCountCoroutine(viewModel, idValue, null));
         Uri url = request.getUrl();
         if (url != null) {
            try {
               LinkLauncher linkOpener = new LinkLauncher(hostFragment.requireContext());
               String link = url.toString();
               linkOpener.open(link, new OpenInAppCallback(hostFragment), new OpenInBrowserCallback(hostFragment));
               // Stops any load the WebView began for this tap, so the article page stays shown.
               articleBinding.wvArticleContent.stopLoading();
            } catch (Exception e) {
               // Any exception while opening the link only shows a short toast; the tap is still
               // reported as handled.
               Toast.makeText(hostFragment.getContext(), "Не найдено приложения. ", Toast.LENGTH_SHORT).show();
            }
            // The link was handed off (or could not be), so the article page stays in the view.
            return true;
         }
      }

      // Without an article id or a URL, the base class decides.
      return super.shouldOverrideUrlLoading(view, request);
   }
}
