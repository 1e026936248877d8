/*
 * Opens a link URL with an ACTION_VIEW intent started from the text view's context.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands a link the app can't show to whichever app handles it.
 */
public final class LinkFailedCallback extends Lambda implements Function1 {
    public final TextView view;

    public LinkFailedCallback(TextView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object url) {
        // The argument must be a String, or the cast throws; with no app to handle the link,
        // startActivity throws ActivityNotFoundException.
        this.view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) url)));
        return Unit.INSTANCE;
    }
}
