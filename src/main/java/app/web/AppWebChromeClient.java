package app.web;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * Chrome client of the app's HTML views. Their embedded videos allow full screen: the page's video
 * view is laid over the whole window of the activity until the page leaves full screen.
 */
public final class AppWebChromeClient extends WebChromeClient {
    public final Activity activity;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;

    public AppWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Without an activity, or with a video already in full screen, the request is turned down.
        if (this.activity == null || this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        this.customView = view;
        this.customViewCallback = callback;
        ViewGroup decor = (ViewGroup) this.activity.getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        View view = this.customView;
        if (view == null) {
            return;
        }
        ((ViewGroup) this.activity.getWindow().getDecorView()).removeView(view);
        this.customView = null;
        WebChromeClient.CustomViewCallback callback = this.customViewCallback;
        this.customViewCallback = null;
        if (callback != null) {
            callback.onCustomViewHidden();
        }
    }
}
