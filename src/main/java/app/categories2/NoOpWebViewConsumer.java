/*
 * A shared Function1 that accepts a WebView and does nothing. CategoryListAdapter passes it to
 * ExploreAdapter to fill a WebView callback.
 */
package app.categories2;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpWebViewConsumer extends Lambda implements Function1 {
    public static final NoOpWebViewConsumer INSTANCE = new NoOpWebViewConsumer(1);

    public NoOpWebViewConsumer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object it) {
        // Any argument that is not a WebView throws ClassCastException. A null argument fails the
        // null check.
        Intrinsics.checkNotNullParameter((WebView) it, "it");
        return Unit.INSTANCE;
    }
}
