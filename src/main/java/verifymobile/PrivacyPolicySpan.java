/*
 * Clickable link span that opens the privacy policy in a web view for the selected country, or
 * shows an error snackbar when no country with a two-letter ISO code is chosen; it also draws the
 * link in the accent colour without underline.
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
 * To Open Privacy Policy HTML
 */
public final class PrivacyPolicySpan extends ClickableSpan {

  public final VerifyMobileActivity activity;

  public PrivacyPolicySpan(VerifyMobileActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(@NonNull View widget) {
    // Both a selected country and a non-empty two-letter code are needed, because the code is what
    // WebViewForLinksActivity receives along with the title.
    if (null != activity.getSelectedCountry() && !TextUtils.isEmpty(activity.getSelectedCountry().getmTwoLetterIsoCode())) {
      RalreVikEvent clevertapEvent = new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "privacy-policy");
      AnalyticsManager.sendEvent(clevertapEvent);
      WebViewForLinksActivity.Launcher.start(activity, activity.getString(R.string.privacy_policy), activity.getSelectedCountry().getmTwoLetterIsoCode());
    } else {
      Utils.showErrorSnackbar(activity, activity.getString(R.string.error_choose_country));
    }
  }

  @Override
  public final void updateDrawState(@NonNull TextPaint ds) {
    // super runs first so the colour and underline set afterwards replace the defaults it applies.
    super.updateDrawState(ds);
    ds.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
    ds.setUnderlineText(false);
  }
}
