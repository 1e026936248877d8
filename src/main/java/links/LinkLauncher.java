package links;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

/**
 * Chooses how a tapped link opens: web pages in the app, anything else (mail, phone, store...) in
 * the app the system picks.
 */
public final class LinkLauncher {
    public final Context context;

    public LinkLauncher(Context context) {
        this.context = context;
    }

    public final void open(String url, Function1<String, ?> inApp, Function1<String, ?> inBrowser) {
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            inApp.invoke(url);
        } else {
            inBrowser.invoke(url);
        }
    }
}
