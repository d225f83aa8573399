/*
 * Verifies an account code for a given request type. After the phone-hash and authentication
 * checks, it sends the verification id, code, a fixed request type, the request-type GUID and the
 * currency as a query string through the HTTP requester, signed with the stored API secret. The
 * reply is parsed as VerifyAccountCodeByRequestType. Any failure yields that same type carrying
 * the default error, so call() never returns null.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import app.prefs.PreferenceStore;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.VerifyAccountCodeByRequestType;

public final class VerifyAccountCodeCall implements Callable {
    public final String code;
    public final String currency;
    /**
     * Fixed at 16 for every instance; the constructor offers no way to change it.
     */
    public final String requestType = "16";
    public final String requestTypeGuid;
    public final String verificationId;

    public VerifyAccountCodeCall(String code, String currency, String requestTypeGuid,
                                 String verificationId) {
        this.code = code;
        this.currency = currency;
        this.requestTypeGuid = requestTypeGuid;
        this.verificationId = verificationId;
    }

    @Override
    public Object call() {
        String code = this.code;
        String currency = this.currency;
        String requestType = this.requestType;
        String requestTypeGuid = this.requestTypeGuid;
        String verificationId = this.verificationId;
        ApiManager instance = ApiManager.getInstance();
        // Created up front so a failed check can return it with only returncode set and no request
        // made.
        ApiResponse response = new VerifyAccountCodeByRequestType();
        try {
            if (ApiManager.isPhoneHashInvalid()) {
                response.returncode = ApiResultCode.InvalidPhoneHash.getValue();
            } else if(ApiManager.isAuthInvalid()){
                response.returncode = ApiResultCode.InvalidAuthentication.getValue();
            } else {
                ArrayMap<String, String> parameters = new ArrayMap<>();
                parameters.put("verificationId", verificationId);
                parameters.put("code", code);
                parameters.put("requestType", requestType);
                parameters.put("requesttypeGUID", requestTypeGuid);
                // All five parameters go into the query string unencrypted, unlike the PIN in the
                // archive and cancel-whitelist calls.
                parameters.put("currency", currency);
                String param = ApiManager.buildQueryString(parameters);
                String url = "api/v1/verifyaccountcodebyrequesttype";
                String secret = PreferenceStore.getString("prefapisecret");
                String jsonString = instance.httpRequester.callApi(false, url, param, secret);
                response = ApiManager.createGson().fromJson(jsonString,
                        VerifyAccountCodeByRequestType.class);
            }
        } catch (Exception xe) {
            // Exceptions are not logged; the null leads to the default error below.
            response = null;
        }
        if (response == null) {
            response = new VerifyAccountCodeByRequestType();
            response.initWithDefaultError();
        }
        return response;
    }
}
