/*
 * Receives a link as a String and passes it to MainActivity.openCustomTab. The cast fails under
 * any other host activity, and requireActivity throws once the fragment is detached.
 */
package app.article;

import com.alralio.explore.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Given to LinkLauncher; opens the link inside the host MainActivity.
 */
public final class OpenInAppCallback extends Lambda implements Function1 {
   public final ArticleFragment fragment;

   public OpenInAppCallback(ArticleFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      String link = (String)o;
      ((MainActivity)this.fragment.requireActivity()).openCustomTab(link);
      return Unit.INSTANCE;
   }
}
