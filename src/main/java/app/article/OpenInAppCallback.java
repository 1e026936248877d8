package app.article;

import com.alralio.explore.MainActivity;

/**
 * Given to LinkOpener; opens the link inside the host MainActivity.
 */
public final class OpenInAppCallback extends pa.l_2 implements oa.l_2 {
   public final ArticleFragment fragment;

   public OpenInAppCallback(ArticleFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object m(Object o) {
      String link = (String)o;
      ((MainActivity)this.fragment.P()).openInApp(link);
      return ca.n_2.a;
   }
}
