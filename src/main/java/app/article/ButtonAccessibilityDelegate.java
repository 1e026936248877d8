package app.article;

import android.view.View;

import q0.j_2;

/**
 * Applied to the thumb-up image button; behaves the same as AppCompatButtonAccessibilityDelegate.
 */
public final class ButtonAccessibilityDelegate extends p0.a_2 {
   // announces the view to accessibility services as a button
   @Override
   public final void d(View host, j_2 info) {
      info.i("androidx.appcompat.widget.AppCompatButton");
      this.a.onInitializeAccessibilityNodeInfo(host, info.a);
   }
}
