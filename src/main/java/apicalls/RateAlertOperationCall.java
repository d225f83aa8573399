/*
 * Runs one of three server operations picked by the operation number. 0 delegates to
 * ApiManager.getOrder, 1 reads trade fees for a pair and side, and any other value adds a rate
 * alert. Branch 1 and the default branch check the phone hash and then authentication before any
 * request. Every branch returns a NewApiServerResponse or the default error response instead of
 * null.
 */
package apicalls;

import android.util.ArrayMap;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import app.util2.RequestUtils;
import app.wallet.transfer.ResponseFactory;
import ralrevik.application.data.models.TradeFees;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponseType;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.AddAlertResponse;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;

public final class RateAlertOperationCall implements Callable {
    /**
     * Only 0 and 1 have their own cases; any other number adds an alert.
     */
    public final int operation;
    public final String name;
    public final String value;

    /**
     * The meaning of name and value depends on operation.
     */
    public RateAlertOperationCall(String name, String value, int operation) {
        this.operation = operation;
        this.name = name;
        this.value = value;
    }

    @Override
    public Object call() {
        int operation = this.operation;
        String name = this.name;
        String value = this.value;
        NewApiServerResponse response = null;
        switch (operation) {
            case 0:
                // Branch 0 passes name and value straight to getOrder, with none of the checks the
                // other branches make.
                response = ApiManager.getInstance().getOrder(name, value);                
                return (response == null) ? RequestUtils.createDefaultErrorResponse() : response;
            case 1:
                ApiManager instance = ApiManager.getInstance();
                // Starting from the factory response lets a failed check return a status code with
                // no request made.
                response = ResponseFactory.createResponse(instance);
                try {
                    if (ApiManager.isPhoneHashInvalid()) {
                        response.statusCode = ApiResultCode.InvalidPhoneHash.getValue();
                    } else if (ApiManager.isAuthInvalid()) {
                        response.statusCode = ApiResultCode.InvalidAuthentication.getValue();
                    } else {
                        // Name is a path segment and value the side query parameter, both
                        // concatenated as given. For example, name BTCUSD and value buy give
                        // api/v1/tradefees/BTCUSD?side=buy.
                        String url = "api/v1/tradefees/" + name + "?side=" + value;
                        String jsonString = instance.apiClient.get(url, "", "YOUR_API_KEY");
                        Type type = new ApiResponseType(TradeFees.class);

                        response = ApiManager.createGson().fromJson(jsonString, type);
                    }
                } catch (Exception xe) {
                    // Errors are logged under the getTradePairFees label and become the default
                    // error response.
                    logging.Logger2.logError(xe,"ApiManager", "getTradePairFees");
                    response = null;
                }
                return (response == null) ? RequestUtils.createDefaultErrorResponse() : response;
            // Add-alert branch: name is the path suffix and value is sent as Rate in the JSON
            // body.
            default:
                ApiManager instance2 = ApiManager.getInstance();
                response = ResponseFactory.createResponse(instance2);
                try {
                    if (ApiManager.isPhoneHashInvalid()) {
                        response.statusCode = ApiResultCode.InvalidPhoneHash.getValue();
                    } else if (ApiManager.isAuthInvalid()) {
                        response.statusCode = ApiResultCode.InvalidAuthentication.getValue();
                    } else {
                        ArrayMap<String, String> parameters = new ArrayMap<>();
                        parameters.put("Rate", value);
                        String json = ApiManager.toJsonString(parameters);
                        String url = "api/v1/ratealert/add/" + name;
                        String jsonString = instance2.apiClient.post(url, json);
                        Type type = new ApiResponseType(AddAlertResponse.class);
                 
                        response = ApiManager.createGson().fromJson(jsonString, type);
                    }
                } catch (Exception xe) {
                    // The exception is logged, and the null then yields the default error.
                    logging.Logger2.logError(xe,"ApiManager", "****************addRateAlert:");
                    response = null;
                }
                return (response == null) ? RequestUtils.createDefaultErrorResponse() : response;
        }

    }
}
