package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.TextView;

import com.alralio.explore.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a web link from the text inside the app, in MainActivity's Custom Tab.
 */
public final class LinkOpenedCallback extends Lambda implements Function1 {
    public final TextView view;

    public LinkOpenedCallback(TextView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object url) {
        // A themed view's context wraps the activity
        Context context = this.view.getContext();
        while (!(context instanceof MainActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ((MainActivity) context).openCustomTab((String) url);
        return Unit.INSTANCE;
    }
}
