package app.article;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Applied to the thumb-down image button; behaves the same as ButtonAccessibilityDelegate.
 */
public final class AppCompatButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
   // announces the view to accessibility services as a button
   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
      // The default node info comes first, so the class name set below is the one that stays.
      super.onInitializeAccessibilityNodeInfo(host, info);
      info.setClassName("androidx.appcompat.widget.AppCompatButton");
   }
}
