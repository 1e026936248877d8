/*
 * Shows one article: a content WebView, an ads WebView, a title, a preview image and a
 * like/dislike bar. onViewCreated takes the article from a passed Category model or from an id
 * argument, configures the views, and starts view-model coroutines. Their results come back
 * through LiveData observed with the view lifecycle owner, so observers stop with the view. One
 * Ref holder carries the article id and is shared with the web view client, the rating listeners,
 * the back-press callback and the note-edit collector. MainActivity's toolbar pop-up button is
 * shown by the favourite observer and hidden again in onDestroyView.
 */
package app.article;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import com.alralio.explore.MainActivity;
import com.alralio.explore.R;
import com.alralio.explore.widgets.SearchToolbar;

import com.alralio.explore.databinding.FragmentArticleBinding;
import com.alralio.explore.databinding.RatingBarBinding;
import databinding.ToolbarSupportSearchBinding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;

import app.article.viewmodel.ArticleViewModel;
import app.article.viewmodel.GetAdsCoroutine;
import app.article.viewmodel.GetArticleByIdCoroutine;
import app.article.viewmodel.IsFavouriteCoroutine;
import app.article.viewmodel.ResourceRateUpdater;

import settings.SettingsPrefs;

import about.ObserverDelegate;

import kotlinx.coroutines.BuildersKt;
import com.alralio.explore.model.Category;
import app.categories2.ItemClickHandler;
import app.web.AppWebChromeClient;

import app.util.ViewUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.explore.StateViewModel;
import app.ui.UiHelpers;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

public final class ArticleFragment extends Fragment {
   /**
    * Holds the KProperty for binding; getBinding passes it to the view binding delegate as the
    * property key.
    */
   public static final KProperty<Object>[] delegatedProperties;
   public final ViewBindingProperty bindingDelegate;
   public final Lazy articleViewModelLazy;
   public final Lazy sharedViewModelLazy;
   public final Lazy fontSizeProviderLazy;

   static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(ArticleFragment.class, "binding", "getBinding()Lcom/alralio/explore/databinding/FragmentArticleBinding;", 0);
      properties[0] = bindingProperty;
      delegatedProperties = properties;
   }

   public ArticleFragment() {
      // Fragment inflates this layout itself; BindingFactory later binds to the resulting view.
      super(R.layout.fragment_article);
      this.bindingDelegate = FragmentViewBindings.viewBindingFragment(this, new BindingFactory(1));
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      // NONE mode makes these lazies unsynchronized, so their first read must happen on the main
      // thread, as it does from the lifecycle callbacks; this view model is kept in the fragment's
      // own store.
      this.articleViewModelLazy = LazyKt.lazy(mode, new ViewModelResolver(this, fragmentProvider));
      ActivityProvider activityProvider = new ActivityProvider(this);
      // This view model is kept in the activity's store rather than the fragment's.
      this.sharedViewModelLazy = LazyKt.lazy(mode, new ComponentViewModelResolver(this, activityProvider));
      // The settings lookup is the only lazy here created in SYNCHRONIZED mode.
      this.fontSizeProviderLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this));
   }

   /**
    * BindingFactory calls requireView, so a binding can only be built while the fragment has a
    * view.
    */
   public final FragmentArticleBinding getBinding() {
      KProperty<Object> property = delegatedProperties[0];
      return (FragmentArticleBinding)this.bindingDelegate.getValue(this, property);
   }

   /**
    * Read in onViewCreated to set the default font size of both WebViews.
    */
   public final SettingsPrefs getFontSizeProvider() {
      return (SettingsPrefs)this.fontSizeProviderLazy.getValue();
   }

   public final ArticleViewModel getArticleViewModel() {
      return (ArticleViewModel)this.articleViewModelLazy.getValue();
   }

   /**
    * The activity-wide view model that carries a request to edit the article's note.
    */
   public final StateViewModel getSharedViewModel() {
      return (StateViewModel)this.sharedViewModelLazy.getValue();
   }

   @Override
   public final void onResume() {
      // marks the lifecycle callback as handled for the base class
      super.onResume();
      // Both WebViews are resumed here after onPause paused them.
      this.getBinding().wvArticleContent.onResume();
      this.getBinding().wvArticleAds.onResume();
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Both WebViews pause whenever the fragment pauses.
      this.getBinding().wvArticleContent.onPause();
      this.getBinding().wvArticleAds.onPause();
   }

   @Override
   public final void onDestroyView() {
      // The pop-up button belongs to MainActivity's toolbar and outlives this view, so it is
      // hidden before the view goes; the cast requires MainActivity as host.
      View popUp = ((MainActivity)this.requireActivity()).getBinding().mainFragmentContainer.toolbarMain.binding.ivPopUp;
      popUp.setVisibility(View.GONE);
      // The WebViews are destroyed before super.onDestroyView while the binding is still
      // reachable, and their chrome clients, built with the activity, are cleared.
      this.getBinding().wvArticleContent.destroy();
      this.getBinding().wvArticleContent.setWebChromeClient(null);
      this.getBinding().wvArticleAds.destroy();
      this.getBinding().wvArticleAds.setWebChromeClient(null);
      super.onDestroyView();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // One mutable holder: every callback built below receives this same object, so each one
      // reads whatever id it holds at the time of use.
      Ref.ObjectRef<Long> articleId = new Ref.ObjectRef<>();
      Bundle arguments = this.getArguments();
      // Bundle.getLong returns 0 for an absent key. With arguments but no article_id the id is 0L,
      // not null; only missing arguments give null.
      articleId.element = arguments != null ? Long.valueOf(arguments.getLong("article_id")) : null;
      ArticleViewModel viewModel = this.getArticleViewModel();
      Bundle modelArguments = this.getArguments();
      Category passedItem;
      if (modelArguments != null) {
         passedItem = (Category)modelArguments.getParcelable("article_model");
      } else {
         passedItem = null;
      }

      // A null model leaves any article the view model already holds in place.
      if (passedItem != null) {
         viewModel.currentArticle = passedItem;
      }

      // an article passed as a model overrides the id argument
      if (this.getArticleViewModel().currentArticle != null) {
         Category item = this.getArticleViewModel().currentArticle;
         // Example: article_id 5 in the arguments and a model with id 9 leave the holder at 9.
         articleId.element = item.id;
      }

      FragmentArticleBinding binding = this.getBinding();
      WebView adsView = binding.wvArticleAds;
      FragmentActivity activity = this.getActivity();
      adsView.setWebChromeClient(new AppWebChromeClient(activity));
      WebView adsWebView = binding.wvArticleAds;
      WebSettings adsSettings = adsWebView.getSettings();
      adsWebView.setBackgroundColor(Color.TRANSPARENT);
      adsSettings.setDefaultTextEncodingName("UTF-8");
      // The float text size is truncated to int; for example 17.8 becomes 17. The content view
      // below gets the same value.
      adsSettings.setDefaultFontSize((int)this.getFontSizeProvider().getTextSize());
      adsSettings.setJavaScriptEnabled(true);
      adsSettings.setDomStorageEnabled(false);
      adsSettings.setDatabaseEnabled(false);
      // The cache mode applies to both views: neither uses the HTTP cache, so every load fetches
      // from the network.
      adsSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
      adsSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
      WebView contentView = binding.wvArticleContent;
      WebSettings contentSettings = contentView.getSettings();
      contentView.setBackgroundColor(Color.TRANSPARENT);
      contentSettings.setDefaultTextEncodingName("UTF-8");
      contentSettings.setDefaultFontSize((int)this.getFontSizeProvider().getTextSize());
      contentSettings.setJavaScriptEnabled(true);
      contentSettings.setDomStorageEnabled(false);
      contentSettings.setDatabaseEnabled(false);
      contentSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
      contentSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
      FragmentActivity contentActivity = this.getActivity();
      contentView.setWebChromeClient(new AppWebChromeClient(contentActivity));
      // Only the content view gets ArticleWebViewClient, so only its link taps are routed out of
      // the WebView and counted.
      contentView.setWebViewClient(new ArticleWebViewClient(articleId, this, binding));
      RatingBarBinding reactionButtons = this.getBinding().ltRatingBar;
      // The two buttons get different delegate classes that set the same class name.
      ViewCompat.setAccessibilityDelegate(reactionButtons.btnThumbUp, new ButtonAccessibilityDelegate());
      ViewCompat.setAccessibilityDelegate(this.getBinding().ltRatingBar.btnThumbDown, new AppCompatButtonAccessibilityDelegate());
      // The last argument is 0 for thumb up and 1 for thumb down; both listeners share the id
      // holder.
      RateClickListener thumbUpListener = new RateClickListener(reactionButtons, this, articleId, 0);
      reactionButtons.btnThumbUp.setOnClickListener(thumbUpListener);
      RateClickListener thumbDownListener = new RateClickListener(reactionButtons, this, articleId, 1);
      reactionButtons.btnThumbDown.setOnClickListener(thumbDownListener);
      LiveData likeState = this.getArticleViewModel().ownRatingLiveData;
      LifecycleOwner likeOwner = this.getViewLifecycleOwner();
      ReactionStateUpdater reactionStateUpdater = new ReactionStateUpdater(reactionButtons);
      // When the own rating arrives, ReactionStateUpdater marks the chosen side and disables both
      // buttons.
      likeState.observe(likeOwner, new ObserverDelegate(1, reactionStateUpdater));
      Long rateId = articleId.element;
      // Rating work starts only when the holder is non-null; an id of 0 from a missing key still
      // passes this check.
      if (rateId != null) {
         long rateIdValue = rateId.longValue();
         ArticleViewModel rateViewModel = this.getArticleViewModel();
         // The update runs in the view model's scope on IO, so it is cancelled when the view model
         // is cleared, not when the view is destroyed.
         BuildersKt.launch(ViewModelKt.getViewModelScope(rateViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResourceRateUpdater(rateViewModel, rateIdValue, null));
         // The view is counted for the statistics upload whenever the screen shows an article id.
         rateViewModel.countView(rateIdValue);
      }

      LiveData rating = this.getArticleViewModel().ratingCountsLiveData;
      LifecycleOwner ratingOwner = this.getViewLifecycleOwner();
      RatingUpdater ratingUpdater = new RatingUpdater(this);
      // RatingUpdater fills the counts and shows the rating bar only when both counts are present.
      rating.observe(ratingOwner, new ObserverDelegate(1, ratingUpdater));
      ArticleViewModel adsViewModel = this.getArticleViewModel();
      // A new holder is made for every view creation; the ads coroutine fills it and AdsContentLoader
      // shows it.
      androidx.lifecycle.MutableLiveData adsContent = new androidx.lifecycle.MutableLiveData<>();
      CoroutineScope adsScope = ViewModelKt.getViewModelScope(adsViewModel);
      CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
      // The ads load starts on every view creation, even without an article id.
      BuildersKt.launch(adsScope, ioDispatcher, CoroutineStart.DEFAULT, new GetAdsCoroutine(adsViewModel, adsContent, null));
      LifecycleOwner adsOwner = this.getViewLifecycleOwner();
      AdsContentLoader adsContentLoader = new AdsContentLoader(this);
      adsContent.observe(adsOwner, new ObserverDelegate(1, adsContentLoader));
      // With a model, the title, image and body come from it at once; otherwise the article is
      // fetched by id and the result goes to ArticleByIdLoader.
      if (this.getArticleViewModel().currentArticle != null) {
         Category article = this.getArticleViewModel().currentArticle;
         if (article != null) {
            String title = article.title;
            // Sets both the screen title through UiHelpers and the title text inside the layout.
            UiHelpers.setTitle(this, title);
            this.getBinding().txtTitleArticle.setText(title);
            Context context = this.getContext();
            // Glide needs a context; without one the preview image is skipped.
            if (context != null) {
               com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
               // Glide loads article.preview as a Drawable into imgArticle.
               requestManager.as(Drawable.class).load(article.preview).into(this.getBinding().imgArticle);
            }

            String content = article.content;
            // A null body leaves the content WebView empty; otherwise the body is wrapped like the
            // ads and loaded with the assets folder as base URL.
            if (content != null) {
               String start = this.getResources().getString(R.string.bootstrap_html_start);
               String end = this.getResources().getString(R.string.bootstrap_html_end);
               String html = ViewUtils.fixYoutubeEmbeds(content, start, end);
               this.getBinding().wvArticleContent.loadDataWithBaseURL("file:///android_asset/", html, "text/html; charset=utf-8", "UTF-8", null);
            }

            // The favourite menu needs the article model; loaded by id, ArticleByIdLoader sets it up.
            this.setupPopupMenu();
         }
      } else {
         Long loadId = articleId.element;
         if (loadId != null) {
            long loadIdValue = loadId.longValue();
            ArticleViewModel loadViewModel = this.getArticleViewModel();
            // Each view creation gets a fresh LiveData, so the fetched article reaches only this
            // view's observer.
            androidx.lifecycle.MutableLiveData articleData = new androidx.lifecycle.MutableLiveData<>();
            BuildersKt.launch(ViewModelKt.getViewModelScope(loadViewModel), ioDispatcher, CoroutineStart.DEFAULT, new GetArticleByIdCoroutine(loadViewModel, loadIdValue, articleData, null));
            LifecycleOwner articleOwner = this.getViewLifecycleOwner();
            ArticleByIdLoader articleByIdLoader = new ArticleByIdLoader(this);
            articleData.observe(articleOwner, new ObserverDelegate(1, articleByIdLoader));
         }
      }

      // The callback is registered with the view lifecycle owner, so the dispatcher drops it when
      // the view is destroyed, and a recreated view adds its own.
      this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new ArticleBackPressedCallback(this, articleId));
      // Collection runs in the view's lifecycle scope with an empty context and stops with the
      // view; the collector gets the same id holder.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NoteEditEventCollector(this, articleId, null));
   }

   /**
    * Starts a favourite query for the current article and installs the toolbar menu each time the
    * favourite state arrives. Without a current article no query is launched, but the observer is
    * still registered and receives any value favouriteLiveData already holds.
    */
   public final void setupPopupMenu() {
      ArticleViewModel viewModel = this.getArticleViewModel();
      Category item = viewModel.currentArticle;
      if (item != null) {
         // The query runs in the view model scope on the IO dispatcher, off the main thread.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new IsFavouriteCoroutine(item, viewModel, null));
      }

      LiveData isFavourite = viewModel.favouriteLiveData;
      LifecycleOwner owner = this.getViewLifecycleOwner();

      // shows the toolbar pop-up menu matching the favourite state while the view is resumed
      final class FavouriteObserver extends Lambda implements Function1 {
         FavouriteObserver() {
            super(1);
         }

         @Override
         public final Object invoke(Object o) {
            Boolean favourite = (Boolean)o;
            ArticleFragment fragment = ArticleFragment.this;
            LifecycleOwner viewOwner = fragment.getViewLifecycleOwner();
            // LiveData also delivers while the view is only STARTED. A value delivered then is
            // ignored here and is not delivered again when the view reaches RESUMED; only the next
            // change arrives.
            if (viewOwner.getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.RESUMED) {
               // true selects menu_category_popup_not_favourite and false selects
               // menu_category_popup.
               int menuRes = favourite.booleanValue() ? R.menu.menu_category_popup_not_favourite
                       : R.menu.menu_category_popup;
               SearchToolbar toolbar = ((MainActivity)fragment.requireActivity()).getBinding().mainFragmentContainer.toolbarMain;
               FavouriteMenuListener menuListener = new FavouriteMenuListener(fragment, favourite);
               // A new MenuBuilder is inflated on every change, and the new click listener
               // replaces the earlier one, so the pop-up matches the latest state.
               androidx.appcompat.view.menu.MenuBuilder menu = new androidx.appcompat.view.menu.MenuBuilder(toolbar.getContext());
               new MenuInflater(toolbar.getContext()).inflate(menuRes, menu);
               ToolbarSupportSearchBinding toolbarBinding = toolbar.binding;
               View popUp = toolbarBinding.ivPopUp;
               popUp.setVisibility(View.VISIBLE);
               ImageView popUpImage = toolbarBinding.ivPopUp;
               popUpImage.setImageResource(R.drawable.ic_more_vert_purple_24dp);
               // The handler gets the toolbar, the fresh menu and a listener built with the
               // current favourite value.
               popUpImage.setOnClickListener(new ItemClickHandler(toolbar, menu, menuListener, 2));
            }

            return Unit.INSTANCE;
         }
      }

      FavouriteObserver favouriteObserver = new FavouriteObserver();
      isFavourite.observe(owner, new ObserverDelegate(1, favouriteObserver));
   }
}
