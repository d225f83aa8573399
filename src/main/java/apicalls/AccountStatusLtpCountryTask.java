/*
 * Runs one of four network requests chosen by mode and returns its parsed response as a plain
 * Object, so the caller must know which response type to cast to. The single key string is read as
 * a PIN, a mobile number, a path segment for the last-traded-price call, or a country code,
 * depending on mode. Every branch ends by swapping a null result for a default error object, so
 * call() never returns null.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import ralrevik.application.data.models.country.TalleVikResponse;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResponseType;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.GetLTPResponse;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyPin;
import logging.ErrorLogger;
import app.wallet.transfer.ResponseFactory;
import app.util2.RequestUtils;

public final class AccountStatusLtpCountryTask
        implements Callable {


    /**
     * Selects the branch in call(); 0, 1 and 2 each have their own request, and any other value
     * falls through to the country configuration lookup.
     */
    public final int mode;

    /**
     * One input reused by every mode; its meaning depends on mode, so callers must pass the value
     * that branch expects.
     */
    public final String key;

    public AccountStatusLtpCountryTask(String key, int mode) {
        this.mode = mode;
        this.key = key;
    }


    @Override
    public final Object call() {

        int mode = this.mode;
        Object object = null;
        String key = this.key;
        // Scratch values shared by the branches; type holds the raw response text before Gson
        // parses it.
        String location = "";
        String type = "";

        // mode 0 verifies the pin, 1 reads the account status, 2 loads the last traded price, others the country configuration
        switch (mode){
            case 0: {
                String pin = key;
                ApiResponse verifyPinResponse = ApiManager.getInstance().verifyPin(pin);

                // verifyPin can hand back null; it is replaced by a ReturnVerifyPin set to the
                // default error.
                if (verifyPinResponse == null) {
                    verifyPinResponse = new ReturnVerifyPin();
                    verifyPinResponse.initWithDefaultError();
                }

                return verifyPinResponse;
            }
            case 1: {
                String mobileNumber = key;
                // No secret is sent for the account status call, and callApi gets true as its
                // first argument, the same slot ResetPinTask fills with its useTempSession flag.
                String tempSecret = "";
                ApiManager apiManager = ApiManager.getInstance();

                try {
                    ArrayMap<String,String> parameterMap = new ArrayMap<>();
                    parameterMap.put("mobilenumber", mobileNumber);
                    String queryString = ApiManager.buildQueryString(parameterMap);
                    type = apiManager.httpRequester.callApi(true, "api/v1/accountstatuswhilepinreset", queryString, tempSecret);
                    // Parsed as a plain ApiResponse, so only the common response fields are
                    // filled.
                    object = ApiManager.createGson().fromJson(type, ApiResponse.class);
                } catch (Exception e) {
                    // A failed request or parse leaves object null, and the check below turns that
                    // into a default error.
                    object = null;
                }

                // Gson also returns null for an empty body, so this check covers both that case
                // and the catch.
                if (object == null) {
                    object = new ApiResponse();
                    ((ApiResponse)object).initWithDefaultError();
                }

                return object;
            }
            case 2: {
                ApiManager apiManager = ApiManager.getInstance();
                // Built before the checks so a failed phone hash or auth check can return it with
                // only its status code set and no network call made.
                NewApiServerResponse apiServerResponse = ResponseFactory.createResponse(apiManager);

                try {
                    // The phone hash is checked before auth, so when both are invalid the caller
                    // sees InvalidPhoneHash.
                    if (ApiManager.isPhoneHashInvalid()) {
                        apiServerResponse.statusCode = ApiResultCode.InvalidPhoneHash.getValue();
                        object = apiServerResponse;
                    } else if (ApiManager.isAuthInvalid()) {
                        apiServerResponse.statusCode = ApiResultCode.InvalidAuthentication.getValue();
                        object = apiServerResponse;
                    } else {
                        // The key becomes the last path segment; a key of "ABC" gives
                        // "api/v1/ratealert/ltp/ABC".
                        String info = "api/v1/ratealert/ltp/" + key;
                        String query = "";
                        String apiSecret = "YOUR_LTP_API_SECRET";
                        type = apiManager.apiClient.get(info, query, apiSecret);
                        object = ApiManager.createGson().fromJson(type, new ApiResponseType(GetLTPResponse.class));
                    }
                } catch (Exception e) {
                    // The exception is logged but not rethrown; object stays null and becomes the
                    // default error below.
                    ErrorLogger.log(e, "ApiManager", "****************getLtp:");
                }

                if (object == null) {
                    object = RequestUtils.createDefaultErrorResponse();
                }

                return object;
            }
            default: {
                ApiManager apiManager = ApiManager.getInstance();

                try {
                    location = key;

                    // Unlike mode 2, this branch runs no phone hash or auth check before calling;
                    // the key is sent as the countryCode query value.
                    type = apiManager.apiClient.getRequest("api/v1/countryConfiguration?countryCode=" + location);
                    object = ApiManager.createGson().fromJson(type, new ApiResponseType(TalleVikResponse.class));
                } catch (Exception e) {
                    ErrorLogger.log(e, "ApiManager", "****************countryConfiguration:");
                    object = null;
                }

                if (object == null) {
                    object = RequestUtils.createDefaultErrorResponse();
                }

                return object;
            }
        }

    }
}
