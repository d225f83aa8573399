package app.firebase.listeners;

import X8.o_2;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Iterator;

import k9.m_2;

import app.prefs.PreferenceStore;

import ralrevik.application.ui.user.account.NotificationActivity;

/**
 * Reads per-user boolean settings, caches them as JSON and applies them to NotificationActivity.
 */
public final class UserSettingsListener implements o_2 {

    public UserSettingsCallback callback;
    public String path = "";

    public interface UserSettingsCallback {
    }

    @Override
    public final void b(@NonNull X8.c_2 dataSnap) {
        HashMap<String, Boolean> hashMap = new HashMap<>();
        // With no data, the sync flag is set to false and the activity's onError runs.
        if (dataSnap.b() && dataSnap.d() != null) {
            X8.b_2 children = dataSnap.c();
            Iterator iterator = children.a;
            while (iterator.hasNext()) {
                m_2 entry = (m_2) iterator.next();
                X8.g_2 query = children.b.b.i(entry.a.a);
                k9.i_2 indexedNode = k9.i_2.b(entry.b);
                // Each child value is cast to Boolean, so a child of any other type fails the
                // cast.
                hashMap.put(query.j(), (Boolean) indexedNode.a.getValue());
            }
            PreferenceStore.putString("prefUserSetting", new GsonBuilder().create().toJson(hashMap));
            PreferenceStore.putBoolean("prefUserSettingSync", true);
            // callback must actually be a NotificationActivity, since it is cast here and in both
            // failure paths.
            NotificationActivity contract =
                    (NotificationActivity) callback;
            contract.remoteUserSettings = hashMap;
            contract.restoreUserSettingsToViews();
            return;
        }
        PreferenceStore.putBoolean("prefUserSettingSync", false);
        ((NotificationActivity) callback).onError();
    }

    @Override
    public final void a(@NonNull X8.d_2 databaseError) {
        PreferenceStore.putBoolean("prefUserSettingSync", false);
        ((NotificationActivity) callback).onError();
    }
}
