package about;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.z_2;

import app.search.ChromeClient;

import com.alralio.explore.R;

import databinding.FragmentAboutBinding;

import k1.o_2;
import k1.u0_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import pa.a0_2;
import pa.s_2;

import settings.SettingsPrefs;

import ua.g_2;

import ya.i0_2;
import ya.s0_2;

public final class AboutFragment extends o_2 implements hc.a_2 {
    /**
     * Index 0 is the binding getter, which getBinding passes to the delegate.
     */
    public static final g_2<Object>[] PROPERTIES;
    public final u2.d_2 bindingDelegate;
    public final Lazy viewModel;
    public final Lazy settings;

    static {
        g_2[] properties = new g_2[1];
        properties[0] = new s_2(AboutFragment.class, "getBinding()Lcom/alralio/explore/databinding/FragmentAboutBinding;");
        a0_2.a.getClass();
        PROPERTIES = properties;
    }

    public AboutFragment() {
        super(R.layout.fragment_about);
        this.bindingDelegate = n5.a_2.o(this, new BindingFactory(1));
        // Both lazies are SYNCHRONIZED, so each is created only once even if first read from
        // different threads.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.viewModel = LazyKt.lazy(mode, new AboutViewModelInit(this));
        this.settings = LazyKt.lazy(mode, new FontSizeInit(this));
    }

    @Override
    public void D() {
        // The WebView is destroyed before C is set.
        getBinding().wvAbout.destroy();
        C = true;
    }


    @Override
    public void G() {
        this.C = true;
        getBinding().wvAbout.onPause();
    }

    @Override
    public void H() {
        this.C = true;
        getBinding().wvAbout.onResume();
    }

    @Override
    public void L(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        String title = n(R.string.nav_about);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        i0_2.k(this, title);
        final FragmentAboutBinding binding2 = getBinding();
        WebSettings settings = binding2.wvAbout.getSettings();
        // The text size from settings is truncated to an int for the WebView.
        settings.setDefaultFontSize((int) ((SettingsPrefs) this.settings.getValue()).getTextSize());
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        // 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK: a cached copy is used even when stale, and the
        // network only when nothing is cached.
        settings.setCacheMode(1);
        ChromeClient chromeClient = new ChromeClient(h());
        WebView webView = binding2.wvAbout;
        webView.setWebChromeClient(chromeClient);
        // Color 0 is fully transparent, so whatever is behind the WebView shows through.
        webView.setBackgroundColor(0);
        
        AboutViewModel aboutViewModel = (AboutViewModel) this.viewModel.getValue();
        aboutViewModel.getClass();
        // A new holder is made on each L call and handed to RootContentLoader, so every view
        // creation starts its own load.
        z_2 liveData = new z_2<>();
        i0_2.D(n5.a_2.i(aboutViewModel), s0_2.b, new RootContentLoader(aboutViewModel, liveData, null), 2);

        u0_2 lifecycleOwner = o();
        AboutHtmlLoader loader = new AboutHtmlLoader(this, binding2);
        // Each value is passed to AboutHtmlLoader through ObserverDelegate kind 0.
        liveData.e(lifecycleOwner, new ObserverDelegate(0, loader));


        com.google.android.material.datepicker.s_2 clickListener = new com.google.android.material.datepicker.s_2(1, this);
        binding2.btnRate.setOnClickListener(clickListener);
    }

    @Override // hc.a_2
    public gc.a_2 getKoin() {
        return hc.a_2.a_3.a();
    }

    public final FragmentAboutBinding getBinding() {
        return (FragmentAboutBinding) this.bindingDelegate.a(this, PROPERTIES[0]);
    }
}
