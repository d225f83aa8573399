/*
 * Sends a CleverTap terms-agreed event on every change of the checkbox, with status check or
 * uncheck.
 */
package verifymobile;

import android.widget.CompoundButton;

import java.util.HashMap;

import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;

/**
 * To Listen to Termos checkbox checked or uncheck
 */
public final class TermsCheckListener implements CompoundButton.OnCheckedChangeListener {

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // A new property map per change, holding exactly one status entry.
    HashMap<String, Object> properties = new HashMap<>();
    if (b) {
      // CheckBox is Checked
      properties.put("status", "check");
    } else {
      // CheckBox is uncheck
      properties.put("status", "uncheck");
    }
    //CleverTap Events
    RalreVikEvent clevertapEvent = new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "terms-agreed", properties);
    // Unchecking also sends terms-agreed, so consumers must read status to tell agreement from
    // withdrawal.
    AnalyticsManager.sendEvent(clevertapEvent);
  }
}
