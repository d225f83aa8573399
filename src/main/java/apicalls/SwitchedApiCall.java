/*
 * Runs one of four requests chosen by type, all built from the single string value. Type 0 uploads
 * a profile picture URI and type 1 verifies an email code. Type 2 fetches wallet balances, and
 * every other type fetches rate-alert pairs. Types 0 and 1 use the signed httpRequester path with
 * ApiResponse return codes. The rate-alert branch posts through apiClient and writes codes to
 * NewApiServerResponse.statusCode. Each branch returns a non-null object, either its own default
 * error or RequestUtils.createDefaultErrorResponse.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.List;
import java.util.concurrent.Callable;

import ralrevik.application.data.models.wallet.Balance;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResponseType;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.RateAlertPairsResponse;
import ralrevik.application.data.remote.apimanager.responses.ReturnUploadProfilePic;
import ralrevik.application.data.remote.apimanager.responses.VerifyEmail;

import logging.Logger2;
import app.util2.RequestUtils;
import app.wallet.transfer.ResponseFactory;
import app.prefs.PreferenceStore;

public final class SwitchedApiCall implements Callable {

    public final int type;
    /**
     * The meaning depends on type: a firebase URI, an email verification code, a wallet argument,
     * or a path suffix for rate-alert pairs.
     */
    public final String value;

    public SwitchedApiCall(String value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object call() {
        int type = this.type;
        String value = this.value;
        if (type == 0) {
            ApiManager manager = ApiManager.getInstance();
            ReturnUploadProfilePic result = null;
            // Built as ReturnUploadProfilePic, so the narrowing casts in the guard branches hold.
            ApiResponse fallback = new ReturnUploadProfilePic();
            try {
                if (ApiManager.isPhoneHashInvalid()) {
                    fallback.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                    result = (ReturnUploadProfilePic) fallback;
                } else if (ApiManager.isAuthInvalid()) {
                    fallback.returncode = ApiResultCode.InvalidAuthentication.getValue();
                    result = (ReturnUploadProfilePic) fallback;
                } else {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    map.put("firebaseUri", value);
                    String query = ApiManager.buildQueryString(map);
                    String json = manager.httpRequester.callApi(Boolean.FALSE, "api/v1/uploadprofilepic", query, PreferenceStore.getString("prefapisecret"));
                    result = ApiManager.createGson().fromJson(json, ReturnUploadProfilePic.class);
                }
            } catch (Exception ignored) {}
            // Exceptions and null parses both become a default-error ReturnUploadProfilePic.
            if (result == null) {
                result = new ReturnUploadProfilePic();
                result.initWithDefaultError();
            }
            return result;
        }
        if (type == 1) {
            ApiManager manager = ApiManager.getInstance();
            VerifyEmail result = null;
            ApiResponse fallback = new VerifyEmail();
            try {
                if (ApiManager.isPhoneHashInvalid()) {
                    fallback.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                    result = (VerifyEmail) fallback;
                } else if (ApiManager.isAuthInvalid()) {
                    fallback.returncode = ApiResultCode.InvalidAuthentication.getValue();
                    result = (VerifyEmail) fallback;
                } else {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    map.put("verificationcode", value);
                    String query = ApiManager.buildQueryString(map);
                    // The code goes both into the path and into the query. For value "123456", the
                    // path is api/v1/verifyemail/123456.
                    String json = manager.httpRequester.callApi(Boolean.FALSE, "api/v1/verifyemail/" + value, query, PreferenceStore.getString("prefapisecret"));
                    result = ApiManager.createGson().fromJson(json, VerifyEmail.class);
                }
            } catch (Exception ignored) {}
            if (result == null) {
                result = new VerifyEmail();
                result.initWithDefaultError();
            }
            return result;
        }
        // This branch handles every type except 0, 1 and 2, including negative values.
        if (type != 2) {
            ApiManager manager = ApiManager.getInstance();
            // The response comes from ResponseFactory so the guard branches have an object whose
            // statusCode they can set.
            NewApiServerResponse result = ResponseFactory.createResponse(manager);
            NewApiServerResponse output = null;
            try {
                if (ApiManager.isPhoneHashInvalid()) {
                    result.statusCode = ApiResultCode.InvalidPhoneHash.getValue();
                    output = result;
                } else if (ApiManager.isAuthInvalid()) {
                    result.statusCode = ApiResultCode.InvalidAuthentication.getValue();
                    output = result;
                } else {
                    // The POST body is an empty map serialized to JSON, so the only input is the
                    // value in the path.
                    String json = ApiManager.toJsonString(new ArrayMap<>());
                    String responseJson = manager.apiClient.postRequest("api/v1/ratealert/pairs/all/" + value, json, "YOUR_RATE_ALERT_API_KEY");
                    // ApiResponseType with RateAlertPairsResponse tells Gson the generic data type
                    // to parse into.
                    output = (NewApiServerResponse) ApiManager.createGson().fromJson(responseJson, new ApiResponseType(RateAlertPairsResponse.class));
                }
            } catch (Exception e) {
                // Unlike the other branches, this one logs the exception. Output stays null and
                // turns into the default error below.
                Logger2.logException(e, "ApiManager", "****************rateAlertPairs");
            }
            return output == null ? RequestUtils.createDefaultErrorResponse() : output;
        }
        // Type 2 hands value to getWalletBalance and turns a null into the generic error response.
        NewApiServerResponse<List<Balance>> balances = ApiManager.getInstance().getWalletBalance(value);
        return balances == null ? RequestUtils.createDefaultErrorResponse() : balances;
    }
}
