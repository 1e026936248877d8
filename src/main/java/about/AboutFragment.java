/*
 * Shows the app's about page in a WebView inside a fragment laid out from fragment_about. The
 * binding, the view model and the settings are each created lazily, and all are first read in
 * onViewCreated; the view model comes from Koin through AboutViewModelInit. onViewCreated
 * configures the WebView and starts a load in the view model's scope that publishes into a fresh
 * LiveData. It then observes that LiveData so AboutHtmlLoader renders each value. The pause,
 * resume and destroy callbacks pass the fragment's lifecycle on to the WebView.
 */
package about;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.web.AppWebChromeClient;

import com.alralio.explore.R;

import com.alralio.explore.databinding.FragmentAboutBinding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.PropertyReference1Impl;

import settings.SettingsPrefs;

import kotlin.reflect.KProperty;

import app.ui.UiHelpers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AboutFragment extends Fragment implements org.koin.core.component.KoinComponent {
    /**
     * The single property reference, named binding, that getBinding passes to bindingDelegate.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public final by.kirich1409.viewbindingdelegate.ViewBindingProperty bindingDelegate;
    public final Lazy viewModel;
    public final Lazy settingsPrefs;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(AboutFragment.class, "binding", "getBinding()Lcom/alralio/explore/databinding/FragmentAboutBinding;", 0);
        PROPERTIES = properties;
    }

    public AboutFragment() {
        super(R.layout.fragment_about);
        // The delegate calls BindingFactory with this fragment to build the binding from its view.
        this.bindingDelegate = by.kirich1409.viewbindingdelegate.FragmentViewBindings.viewBindingFragment(this, new BindingFactory(1));
        // SYNCHRONIZED runs each initializer at most once, even when two threads read the value at
        // once.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.viewModel = LazyKt.lazy(mode, new AboutViewModelInit(this));
        // Neither initializer runs here; both first run during onViewCreated.
        this.settingsPrefs = LazyKt.lazy(mode, new SettingsPrefsInit(this));
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before onDestroyView is called.
        getBinding().wvAbout.destroy();
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Passing pause and resume on keeps the WebView's own work in step with the fragment.
        getBinding().wvAbout.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().wvAbout.onResume();
    }

    @Override
    public void onViewCreated(final View view, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        String title = getString(R.string.nav_about);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        UiHelpers.setTitle(this, title);
        final FragmentAboutBinding binding = getBinding();
        WebSettings webSettings = binding.wvAbout.getSettings();
        // The stored text size is narrowed to int, the type setDefaultFontSize takes.
        webSettings.setDefaultFontSize((int) ((SettingsPrefs) this.settingsPrefs.getValue()).getTextSize());
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        // A cached copy is used even when stale, and the network only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        AppWebChromeClient chromeClient = new AppWebChromeClient(getActivity());
        WebView webView = binding.wvAbout;
        webView.setWebChromeClient(chromeClient);
        // Fully transparent, so whatever is behind the WebView shows through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        
        AboutViewModel aboutViewModel = (AboutViewModel) this.viewModel.getValue();
        // A new holder is made on each onViewCreated call and handed to RootContentLoader, so every view
        // creation starts its own load.
        MutableLiveData liveData = new MutableLiveData<>();
        // Runs on the IO dispatcher in the view model's scope, so clearing the view model cancels
        // it, while destroying only this view does not.
        BuildersKt.launch(ViewModelKt.getViewModelScope(aboutViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RootContentLoader(aboutViewModel, liveData));

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        AboutHtmlLoader loader = new AboutHtmlLoader(this, binding);
        // With the view's lifecycle owner, values reach the loader only while the view is active,
        // and the observer is removed when the view is destroyed.
        liveData.observe(lifecycleOwner, new ObserverDelegate(0, loader));


        app.settings.ui.ActionClickListener clickListener = new app.settings.ui.ActionClickListener(1, this);
        binding.btnRate.setOnClickListener(clickListener);
    }

    @Override // KoinComponent
    public org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    public final FragmentAboutBinding getBinding() {
        // Usable only while the fragment has a view, since BindingFactory calls requireView.
        return (FragmentAboutBinding) this.bindingDelegate.getValue(this, PROPERTIES[0]);
    }
}
