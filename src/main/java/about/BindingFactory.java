/*
 * Builds a FragmentAboutBinding from a fragment's root view, which must be a ScrollView holding a
 * Button btnRate and a WebView wvAbout.
 */
package about;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;

import com.alralio.explore.R;

import com.alralio.explore.databinding.FragmentAboutBinding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

public final class BindingFactory extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Fragment fragment = (Fragment) obj;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        View rootView = fragment.requireView();
        // id tracks the lookup in progress, so the exception names the first view not found; for
        // example, if btnRate exists but wvAbout doesn't, the message names wvAbout.
        int id = R.id.btnRate;
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.btnRate);
        if (button != null) {
            id = R.id.wvAbout;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.wvAbout);
            if (webView != null) {
                // A root view of any type other than ScrollView throws ClassCastException here.
                return new FragmentAboutBinding((ScrollView) rootView, button, webView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public BindingFactory(int arity) {
        super(arity);
    }
}
