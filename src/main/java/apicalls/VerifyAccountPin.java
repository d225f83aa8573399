/*
 * Sends the account pin together with the verification id and completion token, and returns a
 * ReturnVerifyAccountPin that is never null. The whole call relies on the temporary secret: the
 * auth check is the temporary one, the pin is encrypted with that secret, and the request is
 * signed with it. An invalid phone hash or temporary auth skips the request and sets only a return
 * code. Any exception or null parse becomes a default-error response.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyAccountPin;

import app.crypto.AppUtils;
import app.prefs.PreferenceStore;

public final class VerifyAccountPin implements Callable {

    public final String verificationId;
    /**
     * Sent as-is next to verificationId; this class neither reads nor changes it.
     */
    public final String verificationCompleteToken;
    public final String pin;

    public VerifyAccountPin(String verificationId, String verificationCompleteToken, String pin) {
        this.verificationId = verificationId;
        this.verificationCompleteToken = verificationCompleteToken;
        this.pin = pin;
    }

    @Override
    public final Object call() {
        String verificationId = this.verificationId;
        String verificationCompleteToken = this.verificationCompleteToken;
        String pin = this.pin;
        ApiManager apiManager = ApiManager.getInstance();
        ReturnVerifyAccountPin responseObj = null;
        ReturnVerifyAccountPin fallback = new ReturnVerifyAccountPin();
        try {
            if (ApiManager.isPhoneHashInvalid()) {
                fallback.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                responseObj = fallback;
            } else if (ApiManager.isTempAuthInvalid()) {
                fallback.returncode = ApiResultCode.InvalidAuthentication.getValue();
                responseObj = fallback;
            } else {
                // The pin is sent encoded with the temporary secret
                String pinTrim = AppUtils.encrypt(pin, PreferenceStore.getString("prefTempApiSecret")).trim();
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("verificationId", verificationId);
                map.put("verificationCompleteToken", verificationCompleteToken);
                map.put("pin", pinTrim);
                String query = ApiManager.buildQueryString(map);
                // TRUE matches the temporary-session flag used with prefTempApiSecret in
                // SendIvrCall.
                String json = apiManager.httpRequester.callApi(Boolean.TRUE, "api/v1/verifyaccountpin", query, PreferenceStore.getString("prefTempApiSecret"));
                responseObj = ApiManager.createGson().fromJson(json, ReturnVerifyAccountPin.class);
            }
        } catch (Exception ignored) {
            // Clearing the result sends a failed encryption, request or parse to the default error
            // below.
            responseObj = null;
        }
        if (responseObj == null) {
            responseObj = new ReturnVerifyAccountPin();
            responseObj.initWithDefaultError();
        }
        return responseObj;
    }
}
