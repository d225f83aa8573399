/*
 * Runs one of three parameterless requests chosen by the operation code: 0 logs out, 1 fetches a
 * country from a public endpoint, and any other value loads referral usage. Each branch turns
 * failures into a fallback object rather than throwing, so call() returns a non-null value whose
 * type depends on the operation. Only the logout branch checks phone hash and authentication
 * first. The country lookup passes no secret, and the referral lookup goes through apiClient
 * rather than httpRequester.
 */
package apicalls;

import android.util.ArrayMap;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import logging.Logger2;
import app.prefs.PreferenceStore;
import app.util2.RequestUtils;
import ralrevik.application.data.models.LocationResponse;
import ralrevik.application.data.models.referral.ReferralUsage;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResponseType;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;

public final class LogoutLocationReferralCall implements Callable {

    /**
     * 0 selects logout and 1 selects location; every other value, including negatives, fetches
     * referral usage.
     */
    public final int operation;

    public LogoutLocationReferralCall(int operation) {
        this.operation = operation;
    }

    @Override
    public final Object call() {
        switch (operation) {
            case 0: {
                ApiResponse apiResponse = null;
                ApiManager apiManager = ApiManager.getInstance();
                apiManager.getClass();
                ApiResponse response = new ApiResponse();
                try {
                    // Phone hash is checked before authentication, and either failure returns a
                    // response with only that result code and sends nothing.
                    if (ApiManager.isPhoneHashInvalid()) {
                        response.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                        apiResponse = response;
                    } else if (ApiManager.isAuthInvalid()) {
                        response.returncode = ApiResultCode.InvalidAuthentication.getValue();
                        apiResponse = response;
                    } else {
                        // The post carries an empty parameter map; only the stored secret
                        // accompanies it.
                        String postBody = ApiManager.buildQueryString(new ArrayMap<String, String>());
                        String responseData = apiManager.httpRequester.callApi(Boolean.FALSE, "api/v1/logout", postBody, PreferenceStore.getString("prefapisecret"));

                        Gson gson = ApiManager.createGson();
                        // Gson yields null for an empty body, which the fallback below turns into
                        // a default error.
                        apiResponse = gson.fromJson(responseData, ApiResponse.class);
                    }
                }
                catch (Exception exception){
                }

                if (apiResponse == null) {
                    apiResponse = new ApiResponse();
                    apiResponse.initWithDefaultError();
                }

                return apiResponse;
            }
            case 1: {
                ApiManager apiManager = ApiManager.getInstance();
                apiManager.getClass();
                LocationResponse response = null;
                try {
                    // callPublicApi takes only the URL, so no stored secret or session check is
                    // involved; the host is resolved through AppConfig.host.
                    String responseData = apiManager.httpRequester.callPublicApi(app.core.AppConfig.host("https://www.exchange-api.example/api/v1/country"));
                    Gson gson = ApiManager.createGson();
                    LocationResponse returnLocationResponse = gson.fromJson(responseData, LocationResponse.class);
                    response = returnLocationResponse;
                } catch (Exception e) {

                }

                // On any failure or empty body the result defaults to a fixed country id instead
                // of an error object, so callers cannot tell a failed lookup from a real answer
                // with that id.
                if (response == null) {
                    response = new LocationResponse();
                    response.setCountryId("MLT");
                }

                return response;
            }
            default: {
                ApiManager apiManager = ApiManager.getInstance();
                apiManager.getClass();
                new NewApiServerResponse<>();
                NewApiServerResponse<ReferralUsage> returnReferralUsage = null;
                try {
                    // An empty query string is sent; the stored secret is the only other input.
                    String responseData = apiManager.apiClient.get("api/v1/referral/referralusage", "", PreferenceStore.getString("prefapisecret"));
                    Gson gson = ApiManager.createGson();
                    // ApiResponseType describes the parameterized response type so Gson reads the
                    // payload as ReferralUsage.
                    Type type = new ApiResponseType(ReferralUsage.class);
                    returnReferralUsage = gson.fromJson(responseData, type);
                } catch (Exception e) {
                    // Unlike the other two branches, this one logs the exception before falling
                    // back.
                    Logger2.logException(e, "ApiManager", "getReferralUsage");
                }

                if (returnReferralUsage == null) {
                    // RequestUtils supplies the shared default error response that the
                    // NewApiServerResponse-based calls also use.
                    returnReferralUsage = RequestUtils.createDefaultErrorResponse();
                }

                return returnReferralUsage;
            }
        }
    }
}
