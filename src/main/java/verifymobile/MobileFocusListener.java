/*
 * When the phone field loses focus with text in it, sends a CleverTap mobile-number-entered event
 * with the trimmed country code and the number minus its last three characters.
 */
package verifymobile;

import android.view.View;

import java.util.HashMap;

import app.text.StringChecks;

import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.ui.user.verifymobile.VerifyMobileActivity;

/**
 * To Listen to masked mobile edittext
 */
public final class MobileFocusListener implements View.OnFocusChangeListener {

  public final VerifyMobileActivity activity;

  public MobileFocusListener(VerifyMobileActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View v, boolean focused) {
    // Gaining focus sends nothing; only the loss of focus is tracked.
    if (!focused) {
      if (!StringChecks.isEmpty(activity.getBinding().phoneInput.getText().toString())
          && activity.getBinding().phoneInput.getText().length() > 0) {
        String code = activity.getBinding().countryCodeView.getText().toString().trim();
        String mobile = activity.getBinding().phoneInput.getText().toString().trim();
        HashMap<String, Object> properties = new HashMap<>();
        if (!StringChecks.isEmpty(code)) {
          properties.put("country-isd-code", code);
        }
        // Numbers of three characters or fewer get no masked-number; for example 5551234567 is
        // sent as 5551234, and 123 is omitted.
        if (!StringChecks.isEmpty(mobile) && mobile.length() > 3) {
          properties.put("masked-number", mobile.substring(0, mobile.length() - 3));
        }
        // The event is still sent with no properties, as with a blank code field and a
        // two-character number.
        RalreVikEvent clevertapEvent = new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "mobile-number-entered", properties);
        AnalyticsManager.sendEvent(clevertapEvent);
      }
    }
  }
}
