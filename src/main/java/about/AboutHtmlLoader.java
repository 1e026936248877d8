/*
 * ObserverDelegate calls invoke with each value of the LiveData that AboutFragment observes, on
 * the main thread where LiveData delivers, so it can touch the WebView directly.
 */
package about;

import app.util.ViewUtils;

import com.alralio.explore.R;

import com.alralio.explore.databinding.FragmentAboutBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Renders the about HTML in the WebView, falling back to the bundled description.
 */
public final class AboutHtmlLoader extends Lambda implements Function1 {
    public final AboutFragment fragment;
    public final FragmentAboutBinding binding;


    public AboutHtmlLoader(AboutFragment fragment, FragmentAboutBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        String html = (String) obj;
        AboutFragment aboutFragment = this.fragment;
        // A null value, which the observer passes through unchanged, selects the string resource
        // instead.
        if (html == null) {
            html = aboutFragment.getString(R.string.about_description);
            Intrinsics.checkNotNullExpressionValue(html, "getString(...)");
        }
        String htmlStart = aboutFragment.requireContext().getString(R.string.bootstrap_html_start);
        Intrinsics.checkNotNullExpressionValue(htmlStart, "getString(...)");
        String htmlEnd = aboutFragment.requireContext().getString(R.string.bootstrap_html_end);
        Intrinsics.checkNotNullExpressionValue(htmlEnd, "getString(...)");
        // The HTML and the two bootstrap strings go to fixYoutubeEmbeds, and its return value is
        // the whole page loaded below.
        String page = ViewUtils.fixYoutubeEmbeds(html, htmlStart, htmlEnd);
        this.binding.wvAbout.loadDataWithBaseURL("file:///android_asset/", page, "text/html; charset=utf-8", "UTF-8", null);
        return Unit.INSTANCE;
    }
}
