package app.firebase.listeners;

import X8.o_2;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;

import k9.m_2;

import app.auth2.AnalyticsHolder;
import app.auth2.FirebaseStore;

import app.prefs.PreferenceStore;

import app.mvp.presenters.NotificationToggleCallback;

import logging.Logger2;

import ralrevik.application.ui.user.account.NotificationActivity;

/**
 * Reads the user's notification toggles, caches them as JSON in preferences and passes them to the
 * notification screen.
 */
public final class NotificationSyncListener implements o_2 {

    public NotificationCallback callback;
    public String path = "";

    public interface NotificationCallback {
    }

    @Override
    public final void b(@NonNull X8.c_2 dataSnap) {
        HashMap<String, Boolean> notificationMap = new HashMap<>();
        // With no data, the sync flag is set to false and the toggles are reset instead.
        if (dataSnap.b() && dataSnap.d() != null) {
            X8.b_2 children = dataSnap.c();
            Iterator iterator = children.a;
            while (iterator.hasNext()) {
                m_2 entry = (m_2) iterator.next();
                X8.g_2 query = children.b.b.i(entry.a.a);
                k9.i_2 indexedNode = k9.i_2.b(entry.b);
                // Each child value is cast to Boolean, so a child of any other type fails the
                // cast.
                notificationMap.put(query.j(), (Boolean) indexedNode.a.getValue());
            }
            PreferenceStore.putString("prefNotification", new Gson().toJson(notificationMap));
            PreferenceStore.putBoolean("prefNotificationSync", true);
            // callback must be a NotificationToggleCallback. fetchNotificationSettings assigns it
            // before registering this listener.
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
    public final void a(@NonNull X8.d_2 databaseError) {
        PreferenceStore.putBoolean("prefNotificationSync", false);
        ((NotificationToggleCallback) callback).resetNotificationToggles();
    }

    public final void fetchNotificationSettings(
            NotificationToggleCallback contract) {
        this.callback = contract;

        FirebaseStore.getInstance();
        String phoneNumber = FirebaseAuth.getInstance().e();
        String notificationListPath;
        // the path is only used when the stored number matches the signed-in one
        try {
            // Every '+' is removed from the stored number before comparing, e.g. "+15550100"
            // becomes "15550100".
            if (PreferenceStore.getStringWithDefault("prefUserE164Number", "-1").replaceAll("\\+", "").equals(phoneNumber)) {
                notificationListPath = "Users/" + phoneNumber + "/user_settings/user_profile/notification";
            } else {
                notificationListPath = "-1";
            }
        } catch (Exception e) {
            // Any failure in the lookup falls back to "-1", which skips registration.
            Logger2.logError(e, "c", "getNotificationListFromFireBase");
            notificationListPath = "-1";
        }

        this.path = notificationListPath;
        // Registration happens only after callback is assigned, so both handlers can cast it.
        if (!notificationListPath.equals("-1")) {
            AnalyticsHolder.getInstance().getDatabaseRef()
                    .i(this.path)
                    .b(this);
        }
    }
}
