/*
 * Handles one read of the user settings node. Its boolean children are collected into a map,
 * cached as JSON along with a synced flag, and pushed into the NotificationActivity used as the
 * callback. When the data is missing or the read is cancelled, the flag is cleared and the
 * activity's onError is called.
 */
package app.firebase.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;

import java.util.HashMap;

import app.prefs.PreferenceStore;

import ralrevik.application.ui.user.account.NotificationActivity;

public final class UserSettingsListener implements ValueEventListener {

    /**
     * At runtime this must be a NotificationActivity, since every handler branch casts it to that
     * type.
     */
    public UserSettingsCallback callback;
    public String path = "";

    public interface UserSettingsCallback {
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnap) {
        HashMap<String, Boolean> hashMap = new HashMap<>();
        if (dataSnap.exists() && dataSnap.getValue() != null) {
            for (DataSnapshot child : dataSnap.getChildren()) {
                // Each child is cast to Boolean, so a non-boolean child throws here, before
                // anything is stored.
                hashMap.put(child.getKey(), (Boolean) child.getValue());
            }
            // The cache and the synced flag are written before the activity's views are restored.
            PreferenceStore.putString("prefUserSetting", new GsonBuilder().create().toJson(hashMap));
            PreferenceStore.putBoolean("prefUserSettingSync", true);
            NotificationActivity contract =
                    (NotificationActivity) callback;
            contract.remoteUserSettings = hashMap;
            contract.restoreUserSettingsToViews();
            return;
        }
        // Clearing the flag on missing data gives the same stored state as a cancelled read.
        PreferenceStore.putBoolean("prefUserSettingSync", false);
        ((NotificationActivity) callback).onError();
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        PreferenceStore.putBoolean("prefUserSettingSync", false);
        ((NotificationActivity) callback).onError();
    }
}
