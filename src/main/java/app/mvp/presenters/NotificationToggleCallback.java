/*
 * Unchecks three switches on a NotificationActivity's binding and writes false for three keys in
 * its notificationSettings map, so the visible switches and the stored settings both end up off.
 */
package app.mvp.presenters;

import app.firebase.listeners.NotificationSyncListener;

import ralrevik.application.ui.user.account.NotificationActivity;

public final class NotificationToggleCallback implements NotificationSyncListener.NotificationCallback {

    public final NotificationActivity activity;

    public NotificationToggleCallback(NotificationActivity notificationActivity) {
        activity = notificationActivity;
    }

    public final void resetNotificationToggles() {
        final NotificationActivity notificationActivity = activity;

        notificationActivity.binding.switchTwo.setChecked(false);
        notificationActivity.binding.switchThree.setChecked(false);
        notificationActivity.binding.switchSeven.setChecked(false);
        // These put calls do not depend on the map's current contents, so each key holds false
        // afterwards even if it was absent before.
        notificationActivity.notificationSettings.put("market_notification", Boolean.FALSE);
        notificationActivity.notificationSettings.put("rate_notification", Boolean.FALSE);
        notificationActivity.notificationSettings.put("ralrevik_notification", Boolean.FALSE);
    }
}
