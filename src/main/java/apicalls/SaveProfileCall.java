/*
 * Saves the user's nationality and residency ids, plus a consent value for one configured country,
 * and returns a NewApiServerResponse that is never null. The parameters travel in the URL built by
 * buildUrlWithParams, and the post body is empty. Invalid phone hash or authentication yields a
 * local status code without a request, and any exception is logged and replaced by the shared
 * default error.
 */
package apicalls;

import android.util.ArrayMap;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import logging.Logger2;
import app.wallet.transfer.ResponseFactory;
import app.util2.RequestUtils;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponseType;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.SaveProfileResponse;

public final class SaveProfileCall implements Callable {

    public final int nationalityId;

    public final int residencyId;

    public final int consent;

    public SaveProfileCall(int nationalityId, int residencyId, int consent) {
        this.nationalityId = nationalityId;
        this.residencyId = residencyId;
        this.consent = consent;
    }

    @Override
    public final Object call() {
        int nationalityId = this.nationalityId;
        int residencyId = this.residencyId;
        ApiManager apiManager = ApiManager.getInstance();
        // This object is kept only for the pre-check status codes; a successful request replaces
        // it with the parsed server answer. If it were null, setting statusCode would throw, and
        // the catch turns that into the default error.
        NewApiServerResponse response = ResponseFactory.createResponse(apiManager);

        try {
            if (ApiManager.isPhoneHashInvalid()) {
                response.statusCode = ApiResultCode.InvalidPhoneHash.getValue();
            } else if (ApiManager.isAuthInvalid()) {
                response.statusCode = ApiResultCode.InvalidAuthentication.getValue();
            } else {
                ArrayMap<String, String> postParams = new ArrayMap<>();
                // Ids are sent as decimal strings, for example 0 becomes "0", with no range check.
                postParams.put("nationalityId", "" + nationalityId);
                postParams.put("residencyId", "" + residencyId);
                // Consent is added only when the configured country name equals India ignoring
                // case and consent is above zero. For example, consent 0, or any other country,
                // omits the key entirely.
                if ("India".equalsIgnoreCase(CountryManager.getInstance().getConfigHolder().getCountryName())) {
                    if (consent > 0) {
                        postParams.put("consent", "" + consent);
                    }
                }
                String URL = ApiManager.buildUrlWithParams("api/v1/KYC/SaveProfile", postParams);

                String responseData = apiManager.apiClient.post(URL, "");

                Gson gson = ApiManager.createGson();
                Type type = new ApiResponseType(SaveProfileResponse.class);
                response = gson.fromJson(responseData, type);
            }
        } catch (Exception e) {
            // Resetting to null discards any partial response, so every exception ends in the
            // shared default error below.
            response = null;
            Logger2.logException(e, "ApiManager", "****************saveProfile:");
        }

        if (response == null) {
            response = RequestUtils.createDefaultErrorResponse();
        }

        return response;
    }
}
