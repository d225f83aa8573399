/*
 * Turns URLs in a TextView's text into clickable spans and installs a movement method that records
 * whether a touch landed on a link. linkify scans the text with URL_PATTERN and wraps each match
 * in a SensibleUrlSpan, which opens its URL only when the URL fully matches the pattern. It then
 * sets the movement method and a click listener built from that method and the callback.
 */
package ralrevik.application.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.fees.FeeLinkCallback;

public final class LinkUtils {

	/**
	 * Group 1 holds the whole URL: http, https or ftp, then :// and one or more allowed
	 * characters, so a space or double quote ends the match.
	 */
	public static final Pattern URL_PATTERN = Pattern.compile("((https?|ftp)(://[-_.!~*'()a-zA-Z0-9;/?:@&=+$,%#]+))");

	public static void linkify(final TextView textView, final FeeLinkCallback linkCallback) {
		final String text = textView.getText().toString();

		// Empty text leaves the view untouched, with no spans, movement method or listener added.
		if (TextUtils.isEmpty(text)) {
			return;
		}

		final SpannableString spannableString = new SpannableString(text);
		// set URL pattern
		final Pattern p = TextUtils.isEmpty(null) ? URL_PATTERN : Pattern.compile(null);
		//For URL matcher instance
		final Matcher m = p.matcher(text);
		while (m.find()) {
			final String url = m.group(1);
			final SensibleUrlSpan span = new SensibleUrlSpan(url, p);
			spannableString.setSpan(span, m.start(1), m.end(1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		textView.setText(spannableString, TextView.BufferType.SPANNABLE);
		final SensibleLinkMovementMethod movementMethod = new SensibleLinkMovementMethod();
		textView.setMovementMethod(movementMethod);
		// Add the click listener
		textView.setOnClickListener(new ralrevik.application.utils.LinkClickListener(movementMethod, linkCallback));
	}

	public static class SensibleUrlSpan extends URLSpan {
		public final Pattern pattern;

		public SensibleUrlSpan(final String url, final Pattern pattern) {
			super(url);
			this.pattern = pattern;
		}

		/**
		 * Opens the link only when the stored URL matches the whole pattern, not just part of it;
		 * the return value tells the caller whether it opened.
		 */
		public final boolean clickIfMatches(final View widget) {
			boolean matches = pattern.matcher(getURL()).matches();
			if (matches)
				super.onClick(widget);
			return matches;
		}
	}

	public static final class SensibleLinkMovementMethod extends LinkMovementMethod {

		public boolean linkHandled;
		public String lastUrl;

		@Override
		public boolean onTouchEvent(final TextView view,
									final Spannable buffer, final MotionEvent event) {
			final int action = event.getAction();
			// Only the finger-up event resolves a link; linkHandled and lastUrl are reset first so
			// they describe only the latest release.
			if (action == MotionEvent.ACTION_UP) {
				linkHandled = false;
				lastUrl = null;
				// Touch coordinates are turned into text coordinates by removing padding and
				// adding scroll. For example, a tap at x 50 with left padding 10 and no scroll
				// looks up x 40 in the layout, and the result is mapped to a line and a character
				// offset.
				int x = (int) event.getX();
				int y = (int) event.getY();
				x -= view.getTotalPaddingLeft();
				y -= view.getTotalPaddingTop();
				x += view.getScrollX();
				y += view.getScrollY();
				final Layout layout = view.getLayout();
				final int line = layout.getLineForVertical(y);
				final int off = layout.getOffsetForHorizontal(line, x);
				final ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
				if (link.length != 0) {
					final SensibleUrlSpan span = (SensibleUrlSpan) link[0];
					linkHandled = span.clickIfMatches(view);
					lastUrl = span.getURL();
					return linkHandled;
				}
			}
			// Touches that miss a link, and all other actions, go to the base method but return
			// false, leaving the event unconsumed by this method.
			super.onTouchEvent(view, buffer, event);
			return false;
		}
	}

	public interface LinkClickListener {

	}

}
