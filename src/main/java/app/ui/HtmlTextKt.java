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
	public static final void setHtmlText(TextView $this$setHtmlText, String str) {
		Intrinsics.checkNotNullParameter($this$setHtmlText, "<this>");
		Intrinsics.checkNotNullParameter(str, "text");
		Spanned new_spanned = null;
		// API 24 and up go through i0_2.b. Older releases use the single-argument Html.fromHtml,
		// which is deprecated from API 24.
		if (Build.VERSION.SDK_INT >= 24) {
			new_spanned = Html.fromHtml(str, 0);
		} else {
			Spanned old_spanned = Html.fromHtml(str);
			new_spanned = old_spanned;
		}
		Intrinsics.checkNotNull(new_spanned);
		$this$setHtmlText.setText(new_spanned);
		final class UrlOpener extends Lambda implements Function1 {
			public UrlOpener() {
				super(1);
			}

			@Override
			public final Object invoke(Object obj) {
				String url = (String) obj;
				Intrinsics.checkNotNullParameter(url, "url");
				final TextView view = $this$setHtmlText;
				Context context = $this$setHtmlText.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
				// Links open through LinkLauncher with the view's context, and the view is passed
				// to both outcome callbacks.
				new LinkLauncher(context).open(url, new LinkOpenedCallback(view), new LinkFailedCallback(view));
				return Unit.INSTANCE;
			}
		}

		// Must come after setText, because handleUrlClicks rewrites the spans of the text already
		// set.
		HtmlTextKt.handleUrlClicks($this$setHtmlText, new UrlOpener());

	}

	public static final void setImageIgnoreModeForAccessibility(WebView $this$setImageIgnoreModeForAccessibility) {
		Intrinsics.checkNotNullParameter($this$setImageIgnoreModeForAccessibility, "<this>");
		// Hides images from screen readers. Only images present in the document at call time are
		// marked, so later ones stay visible to accessibility.
		$this$setImageIgnoreModeForAccessibility.evaluateJavascript("javascript:(function() {\n                   var imgs = document.getElementsByTagName('img');\n                   for (var i = 0; i < imgs.length; i++) {\n                      imgs[i].setAttribute('aria-hidden', 'true');\n                   }\n                 })();", null);
	}

	// Replaces the URL spans of the text with clickable spans that hand the URL to onClicked.
	public static final void handleUrlClicks(final TextView $this$handleUrlClicks, final Function1<? super String, Unit> onClicked) {
		Intrinsics.checkNotNullParameter($this$handleUrlClicks, "<this>");
		Intrinsics.checkNotNullParameter(onClicked, "onClicked");
		SpannableStringBuilder spannable = SpannableStringBuilder.valueOf($this$handleUrlClicks.getText());
		URLSpan[] urls = spannable.getSpans(0, spannable.length(), URLSpan.class);
		Intrinsics.checkNotNullExpressionValue(urls, "getSpans(...)");
		int len = urls.length;
		int i = 0;
		while (i < len) {
			// Each clickable span captures its own URL span, so a click reports the URL it covers.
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
			// 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The clickable span takes the URL span's
			// exact range.
			spannable.setSpan(clickableSpan, spannable.getSpanStart(span), spannable.getSpanEnd(span), 33);
			// Removing the URL span keeps its default handler from also opening the link, so only
			// onClicked runs.
			spannable.removeSpan(span);
			i++;
		}
		String str = "value -> " + $this$handleUrlClicks.getText();
		System.out.println(str);
		$this$handleUrlClicks.setText(spannable);
		// Without LinkMovementMethod, clickable spans in a TextView receive no taps.
		$this$handleUrlClicks.setMovementMethod(LinkMovementMethod.getInstance());
		$this$handleUrlClicks.setClickable(true);
		$this$handleUrlClicks.setFocusable(true);
	}


}
