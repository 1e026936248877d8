/*
 * Shows the article's rating counts in the rating bar: likes and dislikes as text, their sum in
 * the progress bar's content description, and the likes as progress out of the total. The update
 * runs only when both counts are non-null; otherwise the bar keeps its previous state, including
 * its visibility.
 */
package app.article;

import android.view.View;
import android.widget.ProgressBar;

import com.alralio.explore.R;

import com.alralio.explore.databinding.RatingBarBinding;
import app.library.model.ResourceRatingModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RatingUpdater extends Lambda implements Function1 {
   public final ArticleFragment fragment;

   public RatingUpdater(ArticleFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      ResourceRatingModel ratingModel = (ResourceRatingModel)o;
      String dislikesText = null;
      // A null model or a null like or dislike count skips the whole update.
      if ((ratingModel != null ? ratingModel.likes : null) != null && ratingModel.dislikes != null) {
         ArticleFragment hostFragment = this.fragment;
         RatingBarBinding ratingBar = hostFragment.getBinding().ltRatingBar;
         View ratingBarRoot = ratingBar.vgRatingBar;
         ratingBarRoot.setVisibility(View.VISIBLE);
         Integer likes = ratingModel.likes;
         String likesText;
         if (likes != null) {
            likesText = String.valueOf(likes);
         } else {
            likesText = null;
         }

         Integer dislikes = ratingModel.dislikes;
         if (dislikes != null) {
            dislikesText = String.valueOf(dislikes);
         }

         String likesLabel = likesText == null ? "" : likesText;
         ratingBar.tvLikesCount.setText(likesLabel);
         String dislikesLabel = dislikesText != null ? dislikesText : "";
         ratingBar.tvDislikesCount.setText(dislikesLabel);
         // Example: 3 likes and 1 dislike give the texts 3 and 1, and a sum of 4 for the
         // description.
         Object[] formatArgs = {(likesText != null ? Integer.parseInt(likesText) : 0) + (dislikesText != null ? Integer.parseInt(dislikesText) : 0)};
         String description = hostFragment.getResources().getString(R.string.count_positivy_and_negativily_rate, formatArgs);
         ProgressBar likesProgress = ratingBar.likesProgress;
         likesProgress.setContentDescription(description);
         int likesCount = ratingModel.likes;
         // With 3 likes and 1 dislike the max is 4 and the progress 3; with 0 and 0 both stay 0.
         likesProgress.setMax(ratingModel.dislikes.intValue() + likesCount);
         likesProgress.setProgress(ratingModel.likes.intValue());
      }

      return Unit.INSTANCE;
   }
}
