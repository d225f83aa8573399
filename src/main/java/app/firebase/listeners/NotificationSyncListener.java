/*
 * Loads the signed-in user's notification settings from the primary database with a single read.
 * It caches them in preferences as JSON and pushes them into the NotificationActivity held by the
 * NotificationToggleCallback. When the node is missing or the read is cancelled, it marks the sync
 * as false and asks the callback to reset the toggles. fetchNotificationSettings must be called
 * first, because it sets the callback that both handlers cast.
 */
package app.firebase.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import java.util.HashMap;

import app.auth2.FirebaseStore;

import app.prefs.PreferenceStore;

import app.mvp.presenters.NotificationToggleCallback;

import logging.Logger2;

import ralrevik.application.ui.user.account.NotificationActivity;

public final class NotificationSyncListener implements ValueEventListener {

    /**
     * At runtime this must be a NotificationToggleCallback, since every handler branch casts it to
     * that type.
     */
    public NotificationCallback callback;
    public String path = "";

    public interface NotificationCallback {
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnap) {
        HashMap<String, Boolean> notificationMap = new HashMap<>();
        if (dataSnap.exists() && dataSnap.getValue() != null) {
            for (DataSnapshot child : dataSnap.getChildren()) {
                // Each child value is cast to Boolean, so a non-boolean child throws here, before
                // anything is stored.
                notificationMap.put(child.getKey(), (Boolean) child.getValue());
            }
            // The JSON cache and the sync flag are written before the activity is updated.
            PreferenceStore.putString("prefNotification", new Gson().toJson(notificationMap));
            PreferenceStore.putBoolean("prefNotificationSync", true);
            NotificationActivity contract =
                    ((NotificationToggleCallback) (callback)).activity;
            contract.remoteNotificationSettings = notificationMap;
            contract.restoreRemoteNotificationSettings();
            return;
        }
        PreferenceStore.putBoolean("prefNotificationSync", false);
        ((NotificationToggleCallback) callback).resetNotificationToggles();
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        PreferenceStore.putBoolean("prefNotificationSync", false);
        ((NotificationToggleCallback) callback).resetNotificationToggles();
    }

    public final void fetchNotificationSettings(
            NotificationToggleCallback contract) {
        this.callback = contract;

        FirebaseStore.getInstance();
        String phoneNumber = FirebaseAuth.getInstance().getUid();
        String notificationListPath;
        // the path is only used when the stored number matches the signed-in one
        try {
            // The stored number has its plus signs removed before the comparison; for example
            // "+123" becomes "123", and it must equal the uid for the user's path to be used.
            if (PreferenceStore.getStringWithDefault("prefUserE164Number", "-1").replaceAll("\\+", "").equals(phoneNumber)) {
                notificationListPath = "Users/" + phoneNumber + "/user_settings/user_profile/notification";
            } else {
                notificationListPath = "-1";
            }
        } catch (Exception e) {
            // Any failure while building the path falls back to "-1", so no read is started.
            Logger2.logError(e, "c", "getNotificationListFromFireBase");
            notificationListPath = "-1";
        }

        this.path = notificationListPath;
        // With "-1" no listener is attached, so neither handler runs and the callback is never
        // notified.
        if (!notificationListPath.equals("-1")) {
            FirebaseStore.getPrimaryDatabase()
                    .child(this.path)
                    .addListenerForSingleValueEvent(this);
        }
    }
}
