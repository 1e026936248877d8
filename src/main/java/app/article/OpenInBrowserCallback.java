package app.article;

import com.alralio.explore.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Given to LinkLauncher; hands the link to the browser through the host MainActivity.
 */
public final class OpenInBrowserCallback extends Lambda implements Function1 {
   public final ArticleFragment fragment;

   public OpenInBrowserCallback(ArticleFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      String link = (String)o;
      ((MainActivity)this.fragment.requireActivity()).openInBrowser(link);
      return Unit.INSTANCE;
   }
}
