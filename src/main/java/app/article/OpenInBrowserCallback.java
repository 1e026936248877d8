package app.article;

import com.alralio.explore.MainActivity;

/**
 * Given to LinkOpener; hands the link to the browser through the host MainActivity.
 */
public final class OpenInBrowserCallback extends pa.l_2 implements oa.l_2 {
   public final ArticleFragment fragment;

   public OpenInBrowserCallback(ArticleFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object m(Object o) {
      String link = (String)o;
      ((MainActivity)this.fragment.P()).openInBrowser(link);
      return ca.n_2.a;
   }
}
