/*
 * Updates an existing rate alert. After the phone-hash and authentication checks, it posts the new
 * rate, the old rate and the rate type as JSON to a path ending in the alert id, and parses the
 * reply as an UpdateAlertResponse wrapper. A failed check returns the factory response with only
 * its status code. An exception or a null parse returns the default error response.
 */
package apicalls;

import android.util.ArrayMap;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import app.util2.RequestUtils;
import app.wallet.transfer.ResponseFactory;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponseType;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.UpdateAlertResponse;

public final class UpdateRateAlertCall implements Callable {
    public final String alertId;
    public final String rate;
    public final String rateType;
    public final String oldRate;

    /**
     * The parameter order is rate, oldRate, rateType, which differs from the field order, so
     * callers must pass them in this order.
     */
    public UpdateRateAlertCall(String alertId, String rate, String oldRate, String rateType) {
        this.alertId = alertId;
        this.rate = rate;
        this.oldRate = oldRate;
        this.rateType = rateType;
    }

    @Override
    public Object call() {
        String alertId = this.alertId;
        String rate = this.rate;
        String oldRate = this.oldRate;
        String rateType = this.rateType;
        ApiManager instance = ApiManager.getInstance();
        NewApiServerResponse response = ResponseFactory.createResponse(instance);
        try {
            if (ApiManager.isPhoneHashInvalid()) {
                response.statusCode = ApiResultCode.InvalidPhoneHash.getValue();
            } else if (ApiManager.isAuthInvalid()) {
                response.statusCode = ApiResultCode.InvalidAuthentication.getValue();
            } else {
                ArrayMap<String, String> parameters = new ArrayMap<>();
                parameters.put("Rate", rate);
                parameters.put("oldRate", oldRate);
                parameters.put("RateType", rateType);
                String json = ApiManager.toJsonString(parameters);
                // For example, alert id 42 posts to api/v1/ratealert/update/42.
                String url = "api/v1/ratealert/update/" + alertId;
                String jsonString = instance.apiClient
                        .post(url, json);
                Type type = new ApiResponseType(UpdateAlertResponse.class);
      
                response = ApiManager.createGson().fromJson(jsonString, type);
            }
        } catch (Exception xe) {
            // Logged before the default error replaces the result.
            logging.Logger2.logError(xe,"ApiManager", "****************updateRateAlert:");
            response = null;
        }
        return (response == null) ? RequestUtils.createDefaultErrorResponse() : response;
    }


}
