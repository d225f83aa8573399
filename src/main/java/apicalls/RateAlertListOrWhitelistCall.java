/*
 * Runs one of two server requests chosen by operation. 0 fetches the rate-alert details for the
 * identifier with a GET through the API client. Any other value submits the identifier as a
 * whitelist e-mail verification code through the HTTP requester. Both branches check the phone
 * hash and then authentication first, and both replace a failed or null result with a default
 * error object. The list returns a NewApiServerResponse carrying statusCode, while the whitelist
 * returns an ApiResponse carrying returncode.
 */
package apicalls;

import android.util.ArrayMap;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import app.prefs.PreferenceStore;
import app.util2.RequestUtils;
import app.wallet.transfer.ResponseFactory;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResponseType;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.CancelWhiteListAddress;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.UserAlertsResponse;

public final class RateAlertListOrWhitelistCall implements Callable {
    public final int operation;
    /**
     * Used as the path suffix in branch 0 and as the verification code in the other branch.
     */
    public final String identifier;

    public RateAlertListOrWhitelistCall(String identifier, int operation) {
        this.operation = operation;
        this.identifier = identifier;
    }

    @Override
    public Object call() {
        int operation = this.operation;
        String identifier = this.identifier;
        switch (operation) {
            case 0:
                ApiManager instance = ApiManager.getInstance();
                NewApiServerResponse response = ResponseFactory.createResponse(instance);
                try {
                    if (ApiManager.isPhoneHashInvalid()) {
                        response.statusCode = ApiResultCode.InvalidPhoneHash.getValue();
                    } else if(ApiManager.isAuthInvalid()){
                        response.statusCode = ApiResultCode.InvalidAuthentication.getValue();
                    } else {
                        ArrayMap<String, String> parameters = new ArrayMap<>();
                        // The GET carries the JSON of an empty map, and the identifier travels
                        // only in the path. For example, identifier BTC gives
                        // api/v1/ratealert/userDetails/BTC.
                        String json = ApiManager.toJsonString(parameters);
                        String url = "api/v1/ratealert/userDetails/" + identifier;
                        String jsonString = instance.apiClient.get(url, json, "YOUR_API_KEY");
                        Type type = new ApiResponseType(UserAlertsResponse.class);
             
                        response = ApiManager.createGson().fromJson(jsonString, type);
                    }
                } catch (Exception xe) {
                    // The exception is logged before the default error replaces the result.
                    logging.Logger2.logError(xe,"ApiManager", "****************getRateAlertList:");
                    response = null;
                }
                return (response == null) ? RequestUtils.createDefaultErrorResponse() : response;
            // Every operation value other than 0 takes this branch, not only 1.
            default:
                ApiManager instance2 = ApiManager.getInstance();
                ApiResponse apiResponse = new CancelWhiteListAddress();
                try {
                    if (ApiManager.isPhoneHashInvalid()) {
                        apiResponse.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                    } else if(ApiManager.isAuthInvalid()){
                        apiResponse.returncode = ApiResultCode.InvalidAuthentication.getValue();
                    } else {
                        ArrayMap<String, String> parameters = new ArrayMap<>();
                        parameters.put("verificationcode", identifier);
                        String param = ApiManager.buildQueryString(parameters);
                        String url = "api/v1/verifywhitelistemail";
                        // The request is signed with the secret stored under prefapisecret.
                        String secret = PreferenceStore.getString("prefapisecret");
                        String jsonString = instance2.httpRequester.callApi(false, url, param, secret);
                        apiResponse = ApiManager.createGson().fromJson(jsonString,
                                CancelWhiteListAddress.class);
                    }
                } catch (Exception xe) {
                    // Exceptions are dropped without logging; the null below yields a
                    // CancelWhiteListAddress carrying the default error.
                    apiResponse = null;
                }
                if (apiResponse == null) {
                    apiResponse = new CancelWhiteListAddress();
                    apiResponse.initWithDefaultError();
                }
                return apiResponse;
        }

    }


}
