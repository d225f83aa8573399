/*
 * Saves the chosen occupation and source-of-funds ids for the KYC AML step. After the phone-hash
 * and authentication checks, it posts both ids as a JSON body and parses the reply as a
 * Boolean-typed NewApiServerResponse, falling back to the default error response.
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

public final class SaveAmlInfoCall implements Callable {
    public final int occupationId;
    public final int sourcingFundId;


    public SaveAmlInfoCall(int occupationId, int sourcingFundId) {
        this.occupationId = occupationId;
        this.sourcingFundId = sourcingFundId;
    }

    @Override
    public Object call() {
        int occupationId = this.occupationId;
        int sourcingFundId = this.sourcingFundId;
        ApiManager instance = ApiManager.getInstance();
        // This factory response is returned as is when either check fails, carrying only the
        // status code set below.
        NewApiServerResponse<Boolean> response = ResponseFactory.createResponse(instance);

        try {
            if (ApiManager.isPhoneHashInvalid()) {
                response.statusCode = ApiResultCode.InvalidPhoneHash.getValue();
            } else if(ApiManager.isAuthInvalid()){
                response.statusCode = ApiResultCode.InvalidAuthentication.getValue();
            } else {
                ArrayMap<String, String> parameters = new ArrayMap<>();
                // Both ids are sent as strings, so an id of 7 becomes "7" in the JSON body.
                parameters.put("OccupationId", occupationId+"");
                parameters.put("SourcingFundId", sourcingFundId+"");
                String json = ApiManager.toJsonString(parameters);
                String jsonString = instance.apiClient.post("api/v1/kyc/aml", json);
                Type type = new ApiResponseType(Boolean.class);
                response = ApiManager.createGson().fromJson(jsonString, type);
            }
        } catch (Exception xe) {
            // Any exception from building, sending or parsing is logged and replaced by the
            // default error response.
            logging.Logger2.logError(xe,"ApiManager", "****************saveAMLInfo:");
            response = null;
        }
        return (response == null) ? RequestUtils.createDefaultErrorResponse(): response;
    }


}
