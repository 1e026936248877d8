package app.article;

import android.view.View;

import com.alralio.explore.databinding.RatingBarBinding;

import app.article.viewmodel.ArticleViewModel;
import app.library.model.ResourceRatingModel;

import kotlin.jvm.internal.Ref;

/**
 * The thumb buttons of the rating bar: kind 0 is a like, 1 a dislike. A tap stores the reaction
 * for upload and shows it at once, the same way a stored reaction shows when the screen opens: its
 * count goes up by one and ReactionStateUpdater marks it and takes the clicks off both buttons, so a
 * second tap does nothing.
 */
public final class RateClickListener implements View.OnClickListener {
   public final RatingBarBinding binding;
   public final ArticleFragment fragment;
   public final Ref.ObjectRef<Long> articleId;
   public final int kind;

   public RateClickListener(RatingBarBinding binding, ArticleFragment fragment, Ref.ObjectRef<Long> articleId, int kind) {
      this.binding = binding;
      this.fragment = fragment;
      this.articleId = articleId;
      this.kind = kind;
   }

   @Override
   public final void onClick(View view) {
      boolean like = this.kind == 0;
      ArticleViewModel viewModel = this.fragment.getArticleViewModel();
      // A null or negative id stores nothing (ArticleViewModel.setRating).
      viewModel.setRating(this.articleId.element, like);
      ResourceRatingModel shown = viewModel.ratingCountsLiveData.getValue();
      // The bar is only visible with both counts, so the tap adds to the counts it shows.
      if (shown != null && shown.likes != null && shown.dislikes != null) {
         ResourceRatingModel counted = new ResourceRatingModel();
         counted.likes = like ? shown.likes + 1 : shown.likes;
         counted.dislikes = like ? shown.dislikes : shown.dislikes + 1;
         viewModel.ratingCountsLiveData.setValue(counted);
      }
      viewModel.ownRatingLiveData.setValue(like);
   }
}
