/*
 * Submits a user-settings OTP verification with a fixed request status and returns a
 * SaveUserSettings response. The phone hash and auth checks run first and set only returncode when
 * they fail; a thrown exception or null parse gives a default error response.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.SaveUserSettings;
import app.prefs.PreferenceStore;

public final class SaveUserSettingsTask
        implements Callable {


    /**
     * Both are fixed at declaration; only requestType and the two verification strings come from
     * the constructor.
     */
    public final boolean requestStatus = false;
    public final int requestType , authType = -1;
    public final String verificationCode, verificationId;


    public SaveUserSettingsTask(int type, String code, String id) {

        this.requestType = type;
        this.verificationCode = code;
        this.verificationId = id;

    }

    @Override
    public final Object call() {
        int requestType = this.requestType;
        String verificationCode = this.verificationCode;
        String verificationId = this.verificationId;

        ApiManager apiManager = ApiManager.getInstance();

        // Pre-built so a failed phone hash or auth check can return it with only returncode set.
        ApiResponse saveUserSettings = new SaveUserSettings();

        String type = "";

        try {
            if (ApiManager.isPhoneHashInvalid()) {
                saveUserSettings.returncode = ApiResultCode.InvalidPhoneHash.getValue();
            } else if (ApiManager.isAuthInvalid()) {
                saveUserSettings.returncode = ApiResultCode.InvalidAuthentication.getValue();
            } else {
                ArrayMap<String, String> parameterMap = new ArrayMap<>();

                // The boolean goes out as the text "true" or "false"; with the fixed value above
                // it is always "false".
                String status = this.requestStatus ? "true" : "false";

                parameterMap.put("requestStatus", status);
                // The key is plural, "requestTypes", even though one int is sent as a decimal
                // string.
                parameterMap.put("requestTypes", "" + requestType);
                // -1 means no auth type is sent
                if (this.authType != -1) {
                    parameterMap.put("authTypes", "" + this.authType);
                }

                parameterMap.put("verificationcode", verificationCode);
                parameterMap.put("verificationId", verificationId);
                String queryString = ApiManager.buildQueryString(parameterMap);
                String apiSecret = PreferenceStore.getString("prefapisecret");
                // false as the first argument and the stored prefapisecret send this call on the
                // regular session, matching the isAuthInvalid check above.
                type = apiManager.httpRequester.callApi(false, "api/v1/verifyusersettingotp", queryString, apiSecret);
                saveUserSettings = ApiManager.createGson().fromJson(type, SaveUserSettings.class);
            }
        } catch (Exception e) {
            // Any failure ends in the default error set just below.
            saveUserSettings = null;
        }
        if (saveUserSettings == null) {
            saveUserSettings = new SaveUserSettings();
            saveUserSettings.initWithDefaultError();
        }

        return saveUserSettings;
    }
}
