package app.article;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.lifecycle.x_2;

import com.alralio.explore.MainActivity;
import com.alralio.explore.R;
import com.alralio.explore.widgets.SearchToolbar;

import app.databinding.FragmentArticleBinding;
import app.databinding.RatingBarBinding;
import app.databinding.SearchToolbarBinding;

import k1.o_2;
import k1.u0_2;
import k1.v_2;

import app.view.i0_2;

import pa.s_2;
import pa.z_2;

import app.article.viewmodel.ArticleViewModel;
import app.article.viewmodel.GetAdsCoroutine;
import app.article.viewmodel.GetArticleByIdCoroutine;
import app.article.viewmodel.IsFavouriteCoroutine;
import app.article.viewmodel.ResourceRateUpdater;

import settings.SettingsPrefs;

import about.ObserverDelegate;

import app.listeners.RatingButtonListener;
import app.model.ArticleItem;
import app.toolbar.PopupMenuOpener;
import app.web.AppWebChromeClient;

import app.util.b0_2;

import ya.e0_2;
import ya.s0_2;

/**
 * Shows one article (title, image, HTML body, optional ad block and like/dislike rating), taken
 * either from a parcelled model or loaded by id.
 */
public final class ArticleFragment extends o_2 {
   /**
    * Property handle the binding delegate is keyed by; index 0 is the binding.
    */
   public static final ua.g_2<Object>[] delegatedProperties;
   public final u2.d_2 bindingDelegate;
   public final ca.d_2 articleViewModelLazy;
   public final ca.d_2 sharedViewModelLazy;
   public final ca.d_2 fontSizeProviderLazy;

   static {
      ua.g_2[] properties = new ua.g_2[1];
      s_2 bindingProperty = new s_2(ArticleFragment.class, "getBinding()Lcom/alralio/explore/databinding/FragmentArticleBinding;");
      properties[0] = bindingProperty;
      delegatedProperties = properties;
   }

   public ArticleFragment() {
      super(R.layout.fragment_article);
      // The binding is built from the inflated view by BindingFactory, which throws if any
      // required view is missing.
      this.bindingDelegate = n5.a_2.o(this, new BindingFactory(1));
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      ca.f_2 mode = ca.f_2.NONE;
      // The article view model is scoped to this fragment, so each article screen has its own
      // instance.
      this.articleViewModelLazy = ca.e_2.u(mode, new ViewModelResolver(this, fragmentProvider));
      ActivityProvider activityProvider = new ActivityProvider(this);
      // The shared view model is scoped to the host activity, so it is the same instance other
      // fragments of that activity see.
      this.sharedViewModelLazy = ca.e_2.u(mode, new ComponentViewModelResolver(this, activityProvider));
      this.fontSizeProviderLazy = ca.e_2.u(ca.f_2.SYNCHRONIZED, new ServiceResolver(this));
   }

   public final FragmentArticleBinding getBinding() {
      ua.g_2<Object> property = delegatedProperties[0];
      return (FragmentArticleBinding)this.bindingDelegate.a(this, property);
   }

   public final SettingsPrefs getFontSizeProvider() {
      return (SettingsPrefs)this.fontSizeProviderLazy.getValue();
   }

   public final ArticleViewModel getArticleViewModel() {
      return (ArticleViewModel)this.articleViewModelLazy.getValue();
   }

   @Override
   public final void H() {
      // marks the lifecycle callback as handled for the base class
      this.C = true;
      // Both web views follow the fragment's resume and pause, so neither keeps running while the
      // screen is hidden.
      this.getBinding().wvArticleContent.onResume();
      this.getBinding().wvArticleAds.onResume();
   }

   @Override
   public final void G() {
      this.C = true;
      this.getBinding().wvArticleContent.onPause();
      this.getBinding().wvArticleAds.onPause();
   }

   @Override
   public final void D() {
      // The pop-up belongs to the activity's toolbar and is shown by setupPopupMenu, so it must be
      // hidden when this view goes away.
      View popUp = ((MainActivity)this.P()).getBinding().appBar.searchToolbar.binding.ivPopUp;
      popUp.setVisibility(View.GONE);
      // Chrome clients are detached after destroy so neither view keeps a reference to the
      // activity.
      this.getBinding().wvArticleContent.destroy();
      this.getBinding().wvArticleContent.setWebChromeClient(null);
      this.getBinding().wvArticleAds.destroy();
      this.getBinding().wvArticleAds.setWebChromeClient(null);
      this.C = true;
   }

   @Override
   public final void L(View view) {
      // One shared holder, so the web client and click listeners created below all read the same
      // id.
      z_2<Long> articleId = new z_2<>();
      Bundle arguments = this.f;
      // No arguments leave the id null; a bundle without the key yields 0, the getLong default.
      articleId.h = arguments != null ? Long.valueOf(arguments.getLong("article_id")) : null;
      ArticleViewModel viewModel = this.getArticleViewModel();
      Bundle modelArguments = this.f;
      ArticleItem passedItem;
      if (modelArguments != null) {
         passedItem = (ArticleItem)modelArguments.getParcelable("article_model");
      } else {
         passedItem = null;
      }

      // A missing model leaves whatever the view model already holds.
      if (passedItem != null) {
         viewModel.articleItem = passedItem;
      }

      // an article passed as a model overrides the id argument
      if (this.getArticleViewModel().articleItem != null) {
         ArticleItem item = this.getArticleViewModel().articleItem;
         articleId.h = item.id;
      }

      FragmentArticleBinding binding = this.getBinding();
      WebView adsView = binding.wvArticleAds;
      v_2 activity = this.h();
      adsView.setWebChromeClient(new AppWebChromeClient(activity));
      WebView adsWebView = binding.wvArticleAds;
      WebSettings adsSettings = adsWebView.getSettings();
      // A transparent page background lets the fragment's own background show through.
      adsWebView.setBackgroundColor(0);
      adsSettings.setDefaultTextEncodingName("UTF-8");
      // A fractional size is truncated, so 17.9 becomes 17.
      adsSettings.setDefaultFontSize((int)this.getFontSizeProvider().getFontSize());
      adsSettings.setJavaScriptEnabled(true);
      adsSettings.setDomStorageEnabled(false);
      adsSettings.setDatabaseEnabled(false);
      // 2 is LOAD_NO_CACHE, so every load skips the cache; mixed content mode 0 is
      // MIXED_CONTENT_ALWAYS_ALLOW.
      adsSettings.setCacheMode(2);
      adsSettings.setMixedContentMode(0);
      // The content view uses the same settings as the ad view; keep the two blocks in step.
      WebView contentView = binding.wvArticleContent;
      WebSettings contentSettings = contentView.getSettings();
      contentView.setBackgroundColor(0);
      contentSettings.setDefaultTextEncodingName("UTF-8");
      contentSettings.setDefaultFontSize((int)this.getFontSizeProvider().getFontSize());
      contentSettings.setJavaScriptEnabled(true);
      contentSettings.setDomStorageEnabled(false);
      contentSettings.setDatabaseEnabled(false);
      contentSettings.setCacheMode(2);
      contentSettings.setMixedContentMode(0);
      v_2 contentActivity = this.h();
      contentView.setWebChromeClient(new AppWebChromeClient(contentActivity));
      // Only the content view gets the link-handling client.
      contentView.setWebViewClient(new ArticleWebViewClient(articleId, this, binding));
      RatingBarBinding reactionButtons = this.getBinding().ltRatingBar;
      i0_2.m(reactionButtons.btnThumbUp, new ButtonAccessibilityDelegate());
      i0_2.m(this.getBinding().ltRatingBar.btnThumbDown, new AppCompatButtonAccessibilityDelegate());
      RateClickListener thumbUpListener = new RateClickListener(reactionButtons, this, articleId, 0);
      reactionButtons.btnThumbUp.setOnClickListener(thumbUpListener);
      RatingButtonListener thumbDownListener = new RatingButtonListener(reactionButtons, this, articleId, 1);
      reactionButtons.btnThumbDown.setOnClickListener(thumbDownListener);
      x_2 likeState = this.getArticleViewModel().likeState;
      u0_2 likeOwner = this.o();
      ReactionStateUpdater reactionStateUpdater = new ReactionStateUpdater(reactionButtons);
      likeState.e(likeOwner, new ObserverDelegate(1, reactionStateUpdater));
      Long rateId = articleId.h;
      if (rateId != null) {
         long rateIdValue = rateId.longValue();
         ArticleViewModel rateViewModel = this.getArticleViewModel();
         ya.i0_2.D(n5.a_2.i(rateViewModel), s0_2.b, new ResourceRateUpdater(rateViewModel, rateIdValue, null), 2);
      }

      x_2 rating = this.getArticleViewModel().rating;
      u0_2 ratingOwner = this.o();
      RatingUpdater ratingUpdater = new RatingUpdater(this);
      rating.e(ratingOwner, new ObserverDelegate(1, ratingUpdater));
      ArticleViewModel adsViewModel = this.getArticleViewModel();
      // A new holder is made for every view creation; the ads coroutine fills it and ContentLoader
      // shows it.
      androidx.lifecycle.z_2 adsContent = new androidx.lifecycle.z_2<>();
      e0_2 adsScope = n5.a_2.i(adsViewModel);
      fb.b_2 ioDispatcher = s0_2.b;
      ya.i0_2.D(adsScope, ioDispatcher, new GetAdsCoroutine(adsViewModel, adsContent, null), 2);
      u0_2 adsOwner = this.o();
      ContentLoader contentLoader = new ContentLoader(this);
      adsContent.e(adsOwner, new ObserverDelegate(1, contentLoader));
      // With a model at hand the page is filled directly and nothing is fetched; otherwise the
      // article is loaded by id.
      if (this.getArticleViewModel().articleItem != null) {
         ArticleItem article = this.getArticleViewModel().articleItem;
         if (article != null) {
            String title = article.title;
            ya.i0_2.k(this, title);
            this.getBinding().txtTitleArticle.setText(title);
            Context context = this.j();
            // The image is requested only while a context is available.
            if (context != null) {
               com.bumptech.glide.m_2 requestManager = com.bumptech.glide.b_2.d(context);
               Context managerContext = requestManager.b;
               com.bumptech.glide.b_2 glide = requestManager.a;
               new com.bumptech.glide.l_2<>(glide, requestManager, Drawable.class, managerContext).F(article.image).D(this.getBinding().imgArticle);
            }

            String content = article.content;
            if (content != null) {
               String start = this.m().getString(R.string.bootstrap_html_start);
               String end = this.m().getString(R.string.bootstrap_html_end);
               // The body is passed along with the start and end markup resources to build the
               // page.
               String html = b0_2.p(content, start, end);
               // Relative URLs in the page resolve against the app's assets folder.
               this.getBinding().wvArticleContent.loadDataWithBaseURL("file:///android_asset/", html, "text/html; charset=utf-8", "UTF-8", null);
            }

            // The favourite menu needs the article model, so it is set up only on this path.
            this.setupPopupMenu();
         }
      } else {
         // With neither a model nor an id, no article is loaded.
         Long loadId = articleId.h;
         if (loadId != null) {
            long loadIdValue = loadId.longValue();
            ArticleViewModel loadViewModel = this.getArticleViewModel();
            androidx.lifecycle.z_2 articleData = new androidx.lifecycle.z_2<>();
            ya.i0_2.D(n5.a_2.i(loadViewModel), ioDispatcher, new GetArticleByIdCoroutine(loadViewModel, loadIdValue, articleData, null), 2);
            u0_2 articleOwner = this.o();
            ArticleByIdLoader articleByIdLoader = new ArticleByIdLoader(this);
            articleData.e(articleOwner, new ObserverDelegate(1, articleByIdLoader));
         }
      }

      this.P().a().a(this.o(), new ViewCreatedObserver(this, articleId));
      ya.i0_2.D(ca.e_2.p(this.o()), null, new ArticleViewCreated(this, articleId, null), 3);
   }

   /**
    * Starts a favourite lookup for the current article and rebuilds the toolbar pop-up menu on
    * every change of that state.
    */
   public final void setupPopupMenu() {
      ArticleViewModel viewModel = this.getArticleViewModel();
      ArticleItem item = viewModel.articleItem;
      if (item != null) {
         // Without a model no lookup starts, but the observer is still attached.
         ya.i0_2.D(n5.a_2.i(viewModel), s0_2.b, new IsFavouriteCoroutine(item, viewModel, null), 2);
      }

      x_2 isFavourite = viewModel.isFavourite;
      u0_2 owner = this.o();

      // shows the toolbar pop-up menu matching the favourite state while the view is resumed
      final class FavouriteObserver extends pa.l_2 implements oa.l_2 {
         FavouriteObserver() {
            super(1);
         }

         @Override
         public final Object m(Object o) {
            Boolean favourite = (Boolean)o;
            ArticleFragment fragment = ArticleFragment.this;
            u0_2 viewOwner = fragment.o();
            viewOwner.d();
            if (viewOwner.d.d == androidx.lifecycle.l_2.b_2.RESUMED) {
               int menuRes = favourite.booleanValue() ? R.menu.menu_category_popup_not_favourite
                       : R.menu.menu_category_popup;
               SearchToolbar toolbar = ((MainActivity)fragment.P()).getBinding().appBar.searchToolbar;
               FavouriteMenuListener menuListener = new FavouriteMenuListener(fragment, favourite);
               androidx.appcompat.view.menu.f_2 menu = new androidx.appcompat.view.menu.f_2(toolbar.getContext());
               new MenuInflater(toolbar.getContext()).inflate(menuRes, menu);
               SearchToolbarBinding toolbarBinding = toolbar.binding;
               View popUp = toolbarBinding.ivPopUp;
               popUp.setVisibility(0);
               ImageView popUpImage = toolbarBinding.ivPopUp;
               popUpImage.setImageResource(R.drawable.ic_more_vert_purple_24dp);
               // The listener holds the flag from this update; a later change installs a new
               // listener.
               popUpImage.setOnClickListener(new PopupMenuOpener(toolbar, menu, menuListener, 2));
            }

            return ca.n_2.a;
         }
      }

      FavouriteObserver favouriteObserver = new FavouriteObserver();
      isFavourite.e(owner, new ObserverDelegate(1, favouriteObserver));
   }
}
