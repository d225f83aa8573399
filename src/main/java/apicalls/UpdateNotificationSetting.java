/*
 * Turns one notification type on or off on the server and returns a UserNotification that is never
 * null. The request is skipped with a return code when the phone hash or auth check fails.
 * Otherwise it is signed with the stored secret. Failures become a default-error UserNotification.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.UserNotification;

import app.prefs.PreferenceStore;

public final class UpdateNotificationSetting implements Callable {

    /**
     * A single int, sent under the plural key notificationTypes.
     */
    public final int notificationType;
    public final boolean status;

    public UpdateNotificationSetting(int notificationType, boolean status) {
        this.notificationType = notificationType;
        this.status = status;
    }

    @Override
    public final Object call() {
        int notificationType = this.notificationType;
        boolean status = this.status;
        ApiManager manager = ApiManager.getInstance();
        UserNotification result = null;
        UserNotification fallback = new UserNotification();
        try {
            // The phone hash is checked before auth. Either failure keeps the request from being
            // sent.
            if (ApiManager.isPhoneHashInvalid()) {
                fallback.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                result = fallback;
            } else if (ApiManager.isAuthInvalid()) {
                fallback.returncode = ApiResultCode.InvalidAuthentication.getValue();
                result = fallback;
            } else {
                ArrayMap<String, String> map = new ArrayMap<>();
                // For example, notificationType 3 and status false produce notificationTypes=3 and
                // status=false.
                map.put("notificationTypes", notificationType + "");
                String statusString = status ? "true" : "false";
                map.put("status", statusString);
                String query = ApiManager.buildQueryString(map);
                String json = manager.httpRequester.callApi(Boolean.FALSE, "api/v1/updateusernotificationsetting", query, PreferenceStore.getString("prefapisecret"));
                result = ApiManager.createGson().fromJson(json, UserNotification.class);
            }
        } catch (Exception ignored) {}
        // Exceptions are swallowed, so a null result is the only sign of failure here.
        if (result == null) {
            result = new UserNotification();
            result.initWithDefaultError();
        }
        return result;
    }
}
