/*
 * Runs a PIN check, an order fills lookup or a KYC check start, chosen by mode, and returns the
 * response as an Object. The single value string is the PIN, the order id or the skipVideo flag,
 * depending on mode. Each branch replaces a null result with a default error object; only the KYC
 * branch runs the phone hash and auth checks itself.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResponseType;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyPin;
import ralrevik.application.data.remote.apimanager.responses.exchange.ReturnOrderSettlement;
import logging.ErrorLogger;
import app.wallet.transfer.ResponseFactory;
import app.util2.RequestUtils;

public final class PinSettlementKycTask
        implements Callable {


    public final int mode;

    /**
     * Read as the PIN in mode 0, the order id in mode 1, and the skipVideo query value in every
     * other mode.
     */
    public final String value;

    public PinSettlementKycTask(String value, int mode) {
        this.mode = mode;
        this.value = value;

    }


    @Override
    public final Object call() {
        int mode = this.mode;
        String value = this.value;

        Object object = null;
        String type;
        // mode 0 verifies the pin, mode 1 loads order fills, every other mode starts the KYC check
        switch (mode) {
            case 0:
                String pin = value;
                ApiResponse returnVerifyPin = ApiManager.getInstance().verifyPin(pin);

                // verifyPin can return null; a ReturnVerifyPin set to the default error is
                // returned in its place.
                if (returnVerifyPin == null) {
                    returnVerifyPin = new ReturnVerifyPin();
                    returnVerifyPin.initWithDefaultError();
                }

                return returnVerifyPin;
            case 1:
                String orderId = value;
                NewApiServerResponse<ReturnOrderSettlement> apiResponse = ApiManager.getInstance().getOrderFills(orderId);
                object = apiResponse;
                // getOrderFills may return null, which is mapped to the shared default error
                // response.
                if (object == null) {
                    object = RequestUtils.createDefaultErrorResponse();
                }
                return object;
            default:
                ApiManager apiManager = ApiManager.getInstance();
                // Pre-built so the phone hash and auth checks can return it with just statusCode
                // set.
                NewApiServerResponse response = ResponseFactory.createResponse(apiManager);

                ArrayMap<String,String> parameterMap;

                try {
                    if (ApiManager.isPhoneHashInvalid()) {
                        response.statusCode = ApiResultCode.InvalidPhoneHash.getValue();
                    } else if (ApiManager.isAuthInvalid()) {
                        response.statusCode = ApiResultCode.InvalidAuthentication.getValue();
                    } else {
                        parameterMap = new ArrayMap<>();
                        // An empty map is serialized as the body, so the post carries an empty
                        // JSON object and the only input travels in the URL.
                        String body = ApiManager.toJsonString(parameterMap);
                        // The value is appended unchanged, e.g. "true" gives
                        // "api/v1/kyc/initiatecheck?skipVideo=true".
                        type = apiManager.apiClient.post("api/v1/kyc/initiatecheck?skipVideo=" + value, body);
                        // Parsed with a Boolean payload type rather than a plain class.
                        response = ApiManager.createGson().fromJson(type, new ApiResponseType(Boolean.class));
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e, "ApiManager", "****************initiateCheck:");
                    // The error is logged, then null leads to the default error response on
                    // return.
                    response = null;
                }

                return response == null ? RequestUtils.createDefaultErrorResponse() : response;
        }
    }
}
