package app.article;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alralio.explore.R;

import app.databinding.FragmentArticleBinding;
import app.databinding.RatingBarBinding;

import k1.o_2;

import ya.i0_2;

/**
 * Binds fragment_article's views by id and fails fast, naming the first missing view's resource.
 */
public final class BindingFactory extends pa.l_2 implements oa.l_2 {
   public BindingFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object m(Object o) {
      o_2 fragment = (o_2)o;
      View root = fragment.R();
      // missingId always holds the id about to be looked up, so any failed check reports that
      // view.
      int missingId = R.id.imgArticle;
      ImageView imgArticle = (ImageView)i0_2.t(root, R.id.imgArticle);
      if (imgArticle != null) {
         missingId = R.id.lt_rating_bar;
         // Rating bar children are looked up inside the included layout, not the root.
         View ratingBarView = i0_2.t(root, R.id.lt_rating_bar);
         if (ratingBarView != null) {
            missingId = R.id.btnThumbDown;
            ImageButton btnThumbDown = (ImageButton)i0_2.t(ratingBarView, R.id.btnThumbDown);
            if (btnThumbDown != null) {
               missingId = R.id.btnThumbUp;
               ImageButton btnThumbUp = (ImageButton)i0_2.t(ratingBarView, R.id.btnThumbUp);
               if (btnThumbUp != null) {
                  missingId = R.id.likesProgress;
                  ProgressBar likesProgress = (ProgressBar)i0_2.t(ratingBarView, R.id.likesProgress);
                  if (likesProgress != null) {
                     missingId = R.id.tvDislikesCount;
                     TextView tvDislikesCount = (TextView)i0_2.t(ratingBarView, R.id.tvDislikesCount);
                     if (tvDislikesCount != null) {
                        missingId = R.id.tvLikesCount;
                        TextView tvLikesCount = (TextView)i0_2.t(ratingBarView, R.id.tvLikesCount);
                        if (tvLikesCount != null) {
                           // The rating bar root must be a LinearLayout; it is passed twice, as
                           // the binding root and as vgRatingBar.
                           LinearLayout ratingLayout = (LinearLayout)ratingBarView;
                           RatingBarBinding ratingBar = new RatingBarBinding(ratingLayout, btnThumbDown, btnThumbUp, likesProgress, tvDislikesCount, tvLikesCount, ratingLayout);
                           missingId = R.id.tvNothingFound;
                           TextView tvNothingFound = (TextView)i0_2.t(root, R.id.tvNothingFound);
                           if (tvNothingFound != null) {
                              missingId = R.id.txtTitleArticle;
                              TextView txtTitleArticle = (TextView)i0_2.t(root, R.id.txtTitleArticle);
                              if (txtTitleArticle != null) {
                                 missingId = R.id.wvArticleAds;
                                 WebView wvArticleAds = (WebView)i0_2.t(root, R.id.wvArticleAds);
                                 if (wvArticleAds != null) {
                                    missingId = R.id.wvArticleContent;
                                    WebView wvArticleContent = (WebView)i0_2.t(root, R.id.wvArticleContent);
                                    if (wvArticleContent != null) {
                                       return new FragmentArticleBinding((LinearLayout)root, imgArticle, ratingBar, tvNothingFound, txtTitleArticle, wvArticleAds, wvArticleContent);
                                    }
                                 }
                              }
                           }

                           // Reached when a root-level view after the rating bar is missing.
                           throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                        }
                     }
                  }
               }
            }

            // Reached when a rating bar child is missing; its name is resolved through that
            // layout's resources.
            throw new NullPointerException("Missing required view with ID: ".concat(ratingBarView.getResources().getResourceName(missingId)));
         }
      }

      // Reached when the image or the rating bar itself is missing. A view with the right id but
      // the wrong type throws ClassCastException instead.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
   }
}
