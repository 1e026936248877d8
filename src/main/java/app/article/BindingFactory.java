/*
 * Builds FragmentArticleBinding from the fragment's view by looking up each required child by id
 * in a fixed order. The rating bar's own children are collected into a nested RatingBarBinding.
 * The first missing view ends the lookup with a NullPointerException that names its resource id.
 * The fragment arrives as the function argument and must already have a view.
 */
package app.article;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alralio.explore.R;

import com.alralio.explore.databinding.FragmentArticleBinding;
import com.alralio.explore.databinding.RatingBarBinding;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
   public BindingFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object o) {
      Fragment fragment = (Fragment)o;
      // requireView throws IllegalStateException before the view exists or after it is gone.
      View root = fragment.requireView();
      // missingId always holds the id about to be looked up, so a failed lookup reports that view;
      // for example, a layout without txtTitleArticle reports txtTitleArticle.
      int missingId = R.id.imgArticle;
      ImageView imgArticle = (ImageView)ViewBindings.findChildViewById(root, R.id.imgArticle);
      if (imgArticle != null) {
         missingId = R.id.lt_rating_bar;
         // The rating bar is a nested layout, and its children are looked up only inside it.
         View ratingBarView = ViewBindings.findChildViewById(root, R.id.lt_rating_bar);
         if (ratingBarView != null) {
            missingId = R.id.btnThumbDown;
            ImageButton btnThumbDown = (ImageButton)ViewBindings.findChildViewById(ratingBarView, R.id.btnThumbDown);
            if (btnThumbDown != null) {
               missingId = R.id.btnThumbUp;
               ImageButton btnThumbUp = (ImageButton)ViewBindings.findChildViewById(ratingBarView, R.id.btnThumbUp);
               if (btnThumbUp != null) {
                  missingId = R.id.likesProgress;
                  ProgressBar likesProgress = (ProgressBar)ViewBindings.findChildViewById(ratingBarView, R.id.likesProgress);
                  if (likesProgress != null) {
                     missingId = R.id.tvDislikesCount;
                     TextView tvDislikesCount = (TextView)ViewBindings.findChildViewById(ratingBarView, R.id.tvDislikesCount);
                     if (tvDislikesCount != null) {
                        missingId = R.id.tvLikesCount;
                        TextView tvLikesCount = (TextView)ViewBindings.findChildViewById(ratingBarView, R.id.tvLikesCount);
                        if (tvLikesCount != null) {
                           // The rating bar root must be a LinearLayout; it is passed twice, once
                           // as the binding root and once as vgRatingBar.
                           LinearLayout ratingLayout = (LinearLayout)ratingBarView;
                           RatingBarBinding ratingBar = new RatingBarBinding(ratingLayout, btnThumbDown, btnThumbUp, likesProgress, tvDislikesCount, tvLikesCount, ratingLayout);
                           missingId = R.id.tvNothingFound;
                           TextView tvNothingFound = (TextView)ViewBindings.findChildViewById(root, R.id.tvNothingFound);
                           if (tvNothingFound != null) {
                              missingId = R.id.txtTitleArticle;
                              TextView txtTitleArticle = (TextView)ViewBindings.findChildViewById(root, R.id.txtTitleArticle);
                              if (txtTitleArticle != null) {
                                 missingId = R.id.wvArticleAds;
                                 WebView wvArticleAds = (WebView)ViewBindings.findChildViewById(root, R.id.wvArticleAds);
                                 if (wvArticleAds != null) {
                                    missingId = R.id.wvArticleContent;
                                    WebView wvArticleContent = (WebView)ViewBindings.findChildViewById(root, R.id.wvArticleContent);
                                    if (wvArticleContent != null) {
                                       // The fragment's root must be a LinearLayout, or the cast
                                       // throws ClassCastException.
                                       return new FragmentArticleBinding((LinearLayout)root, imgArticle, ratingBar, tvNothingFound, txtTitleArticle, wvArticleAds, wvArticleContent);
                                    }
                                 }
                              }
                           }

                           // Reached when tvNothingFound, txtTitleArticle or either WebView is
                           // missing.
                           throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                        }
                     }
                  }
               }
            }

            // Reached when any of the rating bar's children is missing; the name is resolved
            // through the rating bar's resources.
            throw new NullPointerException("Missing required view with ID: ".concat(ratingBarView.getResources().getResourceName(missingId)));
         }
      }

      // Reached when imgArticle or the rating bar itself is missing.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
   }
}
