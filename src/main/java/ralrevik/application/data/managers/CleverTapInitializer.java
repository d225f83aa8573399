package ralrevik.application.data.managers;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.camera.core.impl.C0_2;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CleverTapInstanceConfig;

import app.ui.actions.DebugFlags;
import app.deferred.F_2;
import app.deferred.P_2;

public final class CleverTapInitializer {

    /**
     * Static and reassigned by every construction, so a later instance replaces the earlier one.
     */
    public static CleverTapAPI cleverTapApi;

    public CleverTapInitializer(Application application) {
        CleverTapAPI.a("CLEVERTAP_ACCOUNT_ID", "CLEVERTAP_TOKEN");
        cleverTapApi = CleverTapAPI.f(application, null);
        // Release builds switch CleverTap logging off entirely.
        if (DebugFlags.isRelease) {
            CleverTapAPI.debugLevel = CleverTapAPI.LogLevel.OFF.intValue();
        }

        // Enable device network information reporting and persist the flag
        F_2 deviceInfo = cleverTapApi.b.c;
        deviceInfo.g = true;
        CleverTapInstanceConfig cleverTapInstanceConfig = deviceInfo.d;
        String storageKey = P_2.k(cleverTapInstanceConfig, "NetworkInfo");
        boolean enabled = deviceInfo.g;
        SharedPreferences.Editor editor = P_2.e(deviceInfo.e, null).edit();
        editor.putBoolean(storageKey, enabled);
        P_2.h(editor);

        cleverTapInstanceConfig.getLogger().verbose(cleverTapInstanceConfig.getAccountId(), "Device Network Information reporting set to " + deviceInfo.g);

        CleverTapAPI api = cleverTapApi;
        C0_2 callback = new C0_2(26);
        api.b.l.m = callback;
    }
}
