/*
 * Prepares each ad WebView for display. It sets a chrome client tied to the fragment's activity
 * and a transparent background, enables JavaScript, takes the font size from settings and prefers
 * cached content.
 */
package app.categories;

import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.web.AppWebChromeClient;
import settings.SettingsPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound to setupAds on the fragment held in receiver. It configures each ad WebView handed over by the
 * adapter.
 */
public final class AdsSetupReference extends FunctionReferenceImpl implements Function1 {
    public AdsSetupReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        WebView webView = (WebView) value;
        Intrinsics.checkNotNullParameter(webView, "p0");
        // The receiver is cast without a check, so this reference works only when bound to a
        // CategoriesMainFragment, as AdapterInitializer does.
        CategoriesMainFragment categoriesMainFragment = (CategoriesMainFragment) this.receiver;

        webView.setWebChromeClient(new AppWebChromeClient(categoriesMainFragment.getActivity()));

        WebSettings webSettings = webView.getSettings();
        webView.setBackgroundColor(Color.TRANSPARENT);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        // The stored text size is cast to int, so any fractional part is dropped.
        webSettings.setDefaultFontSize((int) ((SettingsPrefs) categoriesMainFragment.preferences.getValue()).getTextSize());
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Cached content is used whenever present, even if it is stale, and the network is used
        // only on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        return Unit.INSTANCE;
    }
}
