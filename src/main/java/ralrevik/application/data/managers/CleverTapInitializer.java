package ralrevik.application.data.managers;

import android.app.Application;

import com.clevertap.android.sdk.CleverTapAPI;

import app.ui.actions.DebugFlags;

public final class CleverTapInitializer {

    /**
     * Static and reassigned by every construction, so a later instance replaces the earlier one.
     */
    public static CleverTapAPI cleverTapApi;

    public CleverTapInitializer(Application application) {
        CleverTapAPI.changeCredentials("CLEVERTAP_ACCOUNT_ID", "CLEVERTAP_TOKEN");
        cleverTapApi = CleverTapAPI.getDefaultInstance(application, null);
        // Release builds switch CleverTap logging off entirely.
        if (DebugFlags.isRelease) {
            CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.OFF);
        }

        // Enable device network information reporting and persist the flag
        cleverTapApi.enableDeviceNetworkInfoReporting(true);

        CleverTapAPI api = cleverTapApi;
        // Not built: R8 merged the listener class and CleverTap's internal field, and neither is
        // recoverable from this source (new C0_2(26) is set on api's core state).
        // C0_2 callback = new C0_2(26);
        // api.b.l.m = callback;
    }
}
