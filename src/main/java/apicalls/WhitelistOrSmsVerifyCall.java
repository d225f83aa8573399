/*
 * Runs one of two verification requests chosen by operation: 0 cancels a pending whitelist request
 * for an address, and any other value verifies an SMS code. Both branches check the phone hash and
 * then authentication. Each then sends a query string through the HTTP requester, signed with the
 * secret under prefapisecret, and parses the reply with Gson. Each returns its own ApiResponse
 * subtype, with the default error set on failure.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import app.crypto.AppUtils;
import app.prefs.PreferenceStore;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.CancelWhiteListAddress;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyCode;

public final class WhitelistOrSmsVerifyCall implements Callable {
    /**
     * Only 0 has its own case; every other value takes the SMS branch.
     */
    public final int operation;
    /**
     * The address GUID when cancelling a whitelist request, the verification id when checking an
     * SMS code.
     */
    public final String id;
    /**
     * The currency when cancelling, the SMS code when verifying.
     */
    public final String currencyOrCode;
    /**
     * The PIN when cancelling, encrypted before sending; the received message text when verifying,
     * sent as is.
     */
    public final String pinOrMessage;

    public WhitelistOrSmsVerifyCall(String id, String currencyOrCode, String pinOrMessage,
                                    int operation) {
        this.operation = operation;
        this.id = id;
        this.currencyOrCode = currencyOrCode;
        this.pinOrMessage = pinOrMessage;
    }

    @Override
    public Object call() {
        int operation = this.operation;
        String id = this.id;
        String currencyOrCode = this.currencyOrCode;
        String pinOrMessage = this.pinOrMessage;
        switch (operation) {
            case 0:
                ApiManager instance = ApiManager.getInstance();
                // A CancelWhiteListAddress is prepared so a failed check can return it with only
                // returncode set.
                ApiResponse apiResponse = new CancelWhiteListAddress();
                try {
                    if (ApiManager.isPhoneHashInvalid()) {
                        apiResponse.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                    } else if(ApiManager.isAuthInvalid()){
                        apiResponse.returncode = ApiResultCode.InvalidAuthentication.getValue();
                    } else {
                        ArrayMap<String, String> parameters = new ArrayMap<>();
                        parameters.put("addressGUID", id);
                        parameters.put("currency", currencyOrCode);
                        // The PIN is encrypted with the same stored secret that then signs the
                        // request.
                        parameters.put("pin", AppUtils.encryptValue(pinOrMessage, PreferenceStore.getString("prefapisecret")));
                        String param = ApiManager.buildQueryString(parameters);
                        String url = "api/v1/cancelwhitelistrequest";
                        String secret = PreferenceStore.getString("prefapisecret");
                        String jsonString = instance.httpRequester.callApi(false, url, param, secret);
                        apiResponse = ApiManager.createGson().fromJson(jsonString,
                                CancelWhiteListAddress.class);
                    }
                } catch (Exception xe) {
                    // Exceptions are dropped without logging and replaced by a default-error
                    // CancelWhiteListAddress below.
                    apiResponse = null;
                }
                if (apiResponse == null) {
                    apiResponse = new CancelWhiteListAddress();
                    apiResponse.initWithDefaultError();
                }
                return apiResponse;
            default:
                ApiManager instance2 = ApiManager.getInstance();
                ApiResponse apiResponse2 = new ReturnVerifyCode();
                try {
                    if (ApiManager.isPhoneHashInvalid()) {
                        apiResponse2.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                    } else if(ApiManager.isAuthInvalid()){
                        apiResponse2.returncode = ApiResultCode.InvalidAuthentication.getValue();
                    } else {
                        ArrayMap<String, String> parameters2 = new ArrayMap<>();
                        parameters2.put("verificationId", id);
                        // The code is trimmed of surrounding whitespace; a null code throws here
                        // and ends in the default error.
                        parameters2.put("code", currencyOrCode.trim());
                        parameters2.put("messageReceived", pinOrMessage);
                        String param2 = ApiManager.buildQueryString(parameters2);
                        String url2 = "api/v1/verifysmscode";
                        String secret2 = PreferenceStore.getString("prefapisecret");
                        String jsonString2 = 
                                instance2.httpRequester.callApi(false, url2, param2, secret2);
                        apiResponse2 = ApiManager.createGson().fromJson(jsonString2,
                                ReturnVerifyCode.class);
                    }
                } catch (Exception xe2) {
                    // As in the other branch, the failure becomes a default-error ReturnVerifyCode
                    // rather than null.
                    apiResponse2 = null;
                }
                if (apiResponse2 == null) {
                    apiResponse2 = new ReturnVerifyCode();
                    apiResponse2.initWithDefaultError();
                }
                return apiResponse2;
        }

    }
}
