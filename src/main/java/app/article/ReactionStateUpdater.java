/*
 * Shows the user's own reaction on the rating bar. true selects the thumb-up button and the like
 * count, and false selects the thumb-down button and the dislike count. Either value makes both
 * buttons unclickable, while null changes nothing.
 */
package app.article;

import com.alralio.explore.databinding.RatingBarBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReactionStateUpdater extends Lambda implements Function1 {
   public final RatingBarBinding binding;

   public ReactionStateUpdater(RatingBarBinding binding) {
      super(1);
      this.binding = binding;
   }

   @Override
   public final Object invoke(Object o) {
      Boolean isLiked = (Boolean)o;
      // Selection is only ever set here, never cleared.
      if (isLiked != null) {
         boolean liked = isLiked;
         RatingBarBinding ratingBar = this.binding;
         if (liked) {
            ratingBar.btnThumbUp.setSelected(true);
            ratingBar.tvLikesCount.setSelected(true);
         } else {
            ratingBar.tvDislikesCount.setSelected(true);
            ratingBar.btnThumbDown.setSelected(true);
         }

         // a reaction can only be given once
         ratingBar.btnThumbUp.setClickable(false);
         ratingBar.btnThumbDown.setClickable(false);
      }

      return Unit.INSTANCE;
   }
}
