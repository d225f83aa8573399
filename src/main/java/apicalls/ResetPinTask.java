/*
 * Resets the user's PIN after verification, choosing between the stored API secret and the
 * temporary one, and returns a setup PIN response. The chosen secret both encrypts the new PIN and
 * signs the call, and the matching session flag goes to callApi. Failed auth returns early with
 * only returncode set; any other failure or null parse yields a default error.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnSetupPin;
import app.crypto.AppUtils;
import app.prefs.PreferenceStore;
import text.StringUtils;

public final class ResetPinTask
        implements Callable {


    /**
     * The three verification values are sent as given; only pin is encrypted before sending.
     */
    public final String verificationId;

    public final String verificationIntId,verificationCompleteToken,pin;


    public ResetPinTask(String verificationId, String verificationIntId, String verificationCompleteToken, String pin) {
        this.verificationId = verificationId;
        this.verificationIntId = verificationIntId;
        this.verificationCompleteToken = verificationCompleteToken;
        this.pin = pin;
    }


    @Override
    public final Object call() {
        String verificationId = this.verificationId;
        String verificationIntId = this.verificationIntId;
        String verificationCompleteToken = this.verificationCompleteToken;
        String pin = this.pin;

        ApiManager apiManager = ApiManager.getInstance();
        // Pre-built so an auth failure can return it with only returncode set.
        ApiResponse returnSetupPin = new ReturnSetupPin();

        String apiSecret = "";
        String type = "";
        boolean useTempSession = false;
        try {
            // without a stored API secret the temporary one is used
            if (StringUtils.isEmpty(PreferenceStore.getString("prefapisecret")) || PreferenceStore.getString("prefapisecret") == null) {
                apiSecret = PreferenceStore.getString("prefTempApiSecret");
                if (ApiManager.isTempAuthInvalid()) {
                    returnSetupPin.returncode = ApiResultCode.InvalidAuthentication.getValue();
                    // Returning inside the try skips the request entirely; the null check below is
                    // not reached.
                    return returnSetupPin;
                } else {
                    useTempSession = true;
                }
            } else {
                apiSecret = PreferenceStore.getString("prefapisecret");
                if (ApiManager.isAuthInvalid()) {
                    returnSetupPin.returncode = ApiResultCode.InvalidAuthentication.getValue();
                    return returnSetupPin;
                }
            }

            ArrayMap<String,String> parameterMap = new ArrayMap<>();
            parameterMap.put("verificationId", verificationId);
            parameterMap.put("verificationIntId", verificationIntId);
            parameterMap.put("verificationCompleteToken", verificationCompleteToken);
            // The PIN is encrypted with the same secret that signs the request, so both depend on
            // the branch above.
            parameterMap.put("pin", AppUtils.encryptValue(pin, apiSecret));
            String queryString = ApiManager.buildQueryString(parameterMap);
            // useTempSession is true only when the temporary secret was chosen, keeping the
            // session flag in step with the secret.
            type = apiManager.httpRequester.callApi(useTempSession, "api/v1/resetpin", queryString, apiSecret);
            returnSetupPin = ApiManager.createGson().fromJson(type, ReturnSetupPin.class);
        } catch (Exception e) {
            // Any failure, including in encryptValue, falls to the default error below.
            returnSetupPin = null;
        }

        // Also covers Gson returning null for an empty body.
        if (returnSetupPin == null) {
            returnSetupPin = new ReturnSetupPin();
            returnSetupPin.initWithDefaultError();
        }

        return returnSetupPin;
    }
}
