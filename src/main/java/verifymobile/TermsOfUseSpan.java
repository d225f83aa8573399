/*
 * Link span for the terms of use: a click with a chosen country sends a term-of-use event and
 * opens the terms web page for that country's two-letter code, otherwise it shows the
 * choose-country error.
 */
package verifymobile;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import ralrevik.application.R;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.ui.user.verifymobile.VerifyMobileActivity;
import ralrevik.application.ui.webview.WebViewForLinksActivity;
import ralrevik.application.utils.Utils;

/**
 * To Open Terms of Use Link
 */
public final class TermsOfUseSpan extends ClickableSpan {

  public final VerifyMobileActivity activity;

  public TermsOfUseSpan(VerifyMobileActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(@NonNull View widget) {
    // The analytics event is sent only on this branch, so clicks without a country are not
    // tracked.
    if (null != activity.getSelectedCountry() && !TextUtils.isEmpty(activity.getSelectedCountry().getmTwoLetterIsoCode())) {
      RalreVikEvent clevertapEvent = new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "term-of-use");
      AnalyticsManager.sendEvent(clevertapEvent);
      WebViewForLinksActivity.Launcher.start(activity, activity.getString(R.string.terms_of_use), activity.getSelectedCountry().getmTwoLetterIsoCode());
    } else {
      Utils.showErrorSnackbar(activity, activity.getString(R.string.error_choose_country));
    }
  }

  @Override
  public final void updateDrawState(@NonNull TextPaint ds) {
    // Calling super first keeps its other drawing defaults while the accent colour and the removed
    // underline override its link styling.
    super.updateDrawState(ds);
    ds.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
    ds.setUnderlineText(false);
  }
}
