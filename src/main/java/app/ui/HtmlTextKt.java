/*
 * Shows HTML in a TextView with links routed through app code rather than the default URL
 * handling. setHtmlText parses the HTML into spans and sets them, then handleUrlClicks swaps each
 * URLSpan for a ClickableSpan whose taps reach a UrlOpener. The UrlOpener opens the URL through
 * LinkLauncher with success and failure callbacks tied to the view. A separate helper runs a
 * script in a WebView that hides its images from accessibility services.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import links.LinkLauncher;

public final class HtmlTextKt {
	public static final void setHtmlText(TextView textView, String text) {
		Intrinsics.checkNotNullParameter(textView, "<this>");
		Intrinsics.checkNotNullParameter(text, "text");
		Spanned spanned = null;
		// API 24 and up pass a mode to Html.fromHtml. Older releases use the single-argument Html.fromHtml,
		// which is deprecated from API 24.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
		} else {
			Spanned legacySpanned = Html.fromHtml(text);
			spanned = legacySpanned;
		}
		// Throws NullPointerException if parsing produced no Spanned, before the view is touched.
		Intrinsics.checkNotNull(spanned);
		textView.setText(spanned);
		// The local class captures textView, so each call gets an opener bound to its own view.
		final class UrlOpener extends Lambda implements Function1 {
			public UrlOpener() {
				super(1);
			}

			@Override
			public final Object invoke(Object obj) {
				String url = (String) obj;
				Intrinsics.checkNotNullParameter(url, "url");
				final TextView view = textView;
				Context context = textView.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
				// A fresh LinkLauncher is created per click from the view's current context, and
				// both callbacks receive the same view.
				new LinkLauncher(context).open(url, new LinkOpenedCallback(view), new LinkFailedCallback(view));
				return Unit.INSTANCE;
			}
		}

		// This must come after setText, because handleUrlClicks reads its spans back from
		// textView.getText().
		HtmlTextKt.handleUrlClicks(textView, new UrlOpener());

	}

	public static final void setImageIgnoreModeForAccessibility(WebView webView) {
		Intrinsics.checkNotNullParameter(webView, "<this>");
		// The script marks every img element as aria-hidden, but only images in the page when it
		// runs; the null callback discards the script's result.
		webView.evaluateJavascript("javascript:(function() {\n                   var imgs = document.getElementsByTagName('img');\n                   for (var i = 0; i < imgs.length; i++) {\n                      imgs[i].setAttribute('aria-hidden', 'true');\n                   }\n                 })();", null);
	}

	// Replaces the URL spans of the text with clickable spans that hand the URL to onClicked.
	public static final void handleUrlClicks(final TextView textView, final Function1<? super String, Unit> onClicked) {
		Intrinsics.checkNotNullParameter(textView, "<this>");
		Intrinsics.checkNotNullParameter(onClicked, "onClicked");
		SpannableStringBuilder spannable = SpannableStringBuilder.valueOf(textView.getText());
		// Text without links gives an empty array; the loop is then skipped, but the text is still
		// reset and made clickable below.
		URLSpan[] urls = spannable.getSpans(0, spannable.length(), URLSpan.class);
		Intrinsics.checkNotNullExpressionValue(urls, "getSpans(...)");
		int len = urls.length;
		int i = 0;
		while (i < len) {
			final URLSpan span = urls[i];
			ClickableSpan clickableSpan = new ClickableSpan() {
				@Override
				public final void onClick(View view) {
					Intrinsics.checkNotNullParameter(view, "widget");

					String url = span.getURL();
					Intrinsics.checkNotNullExpressionValue(url, "getURL(...)");
					onClicked.invoke(url);
				}
			};
			// Start and end are read while the old span is still attached, so the new span is set
			// before the old one is removed.
			spannable.setSpan(clickableSpan, spannable.getSpanStart(span), spannable.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.removeSpan(span);
			i++;
		}
		String message = "value -> " + textView.getText();
		System.out.println(message);
		textView.setText(spannable);
		// LinkMovementMethod is what turns taps on the ClickableSpans into onClick calls.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setClickable(true);
		textView.setFocusable(true);
	}


}
