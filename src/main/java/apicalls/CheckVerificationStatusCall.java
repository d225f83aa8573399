/*
 * Asks the server for the state of a verification by its id and returns a ReturnVerifyCode that is
 * never null. Unlike the other calls, it runs no phone-hash or authentication pre-check. Instead,
 * the stored session id and the useTempSecret flag choose between the temporary and permanent API
 * secret, and the same choice is passed to callApi as its first argument.
 */
package apicalls;

import android.util.ArrayMap;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import text.StringUtils;
import app.prefs.PreferenceStore;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyCode;

public final class CheckVerificationStatusCall implements Callable {

    public final String verificationId;

    /**
     * Honoured only when prefSessionID holds a non-empty value.
     */
    public final boolean useTempSecret;

    public CheckVerificationStatusCall(String verificationId, boolean useTempSecret) {
        this.verificationId = verificationId;
        this.useTempSecret = useTempSecret;
    }

    @Override
    public final Object call() {
        String verificationId = this.verificationId;
        ReturnVerifyCode returnVerifyCode = null;
        ApiManager apiManager = ApiManager.getInstance();
        // Throws NullPointerException here if getInstance returned null; that is inside the try,
        // so it ends in the default error.
        apiManager.getClass();
        String postBody;
        boolean usePhoneHashInApi;
        try {
            ArrayMap<String, String> postParams = new ArrayMap<>();
            postParams.put("verificationId", verificationId);
            postBody = ApiManager.buildQueryString(postParams);

            // Without a session the temporary secret is always used
            if (StringUtils.isEmpty(PreferenceStore.getString("prefSessionID")) || PreferenceStore.getString("prefSessionID") == null) {
                usePhoneHashInApi = true;
            } else {
                // Example: with a stored session and useTempSecret false, prefapisecret is used
                // and callApi receives false; with useTempSecret true, prefTempApiSecret is used
                // and callApi receives true.
                usePhoneHashInApi = useTempSecret;
            }

            String authSecret;
            if (usePhoneHashInApi) {
                authSecret = PreferenceStore.getString("prefTempApiSecret");
            } else {
                authSecret = PreferenceStore.getString("prefapisecret");
            }

            String responseData = apiManager.httpRequester.callApi(usePhoneHashInApi, "api/v1/checkverificationstatus", postBody, authSecret);

            Gson gson = ApiManager.createGson();
            // A null or empty body gives a null result from Gson, which the fallback below handles
            // along with any swallowed exception.
            returnVerifyCode = gson.fromJson(responseData, ReturnVerifyCode.class);

        } catch (Exception e) {

        }

        if (returnVerifyCode == null) {
            returnVerifyCode = new ReturnVerifyCode();
            returnVerifyCode.initWithDefaultError();
        }

        return returnVerifyCode;
    }

}
