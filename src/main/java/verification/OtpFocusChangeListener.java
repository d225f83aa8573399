/*
 * Sends an "otp-entered" event to the CleverTap analytics provider when the verification
 * activity's search field loses focus while it still holds text.
 */
package verification;

import android.view.View;

import text.StringUtils;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity;

public final class OtpFocusChangeListener implements View.OnFocusChangeListener {
    public final VerifyOTPActivity activity;

    public OtpFocusChangeListener(VerifyOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Reads the field through the activity's binding at each focus change, and an empty field
        // sends nothing. Every blur with text sends another event.
        if (!hasFocus && !StringUtils.isEmpty(activity.binding.searchField.getText().toString())
                && activity.binding.searchField.getText().length() > 0) {
            AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "otp-entered"));
        }
    }
}
