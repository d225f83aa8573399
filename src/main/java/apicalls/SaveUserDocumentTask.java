/*
 * Saves one KYC document record by posting its ids and image paths as a JSON body, and returns the
 * parsed response or a default error. A pre-built response carries the status code when the phone
 * hash or auth check fails, so no request is sent in that case.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.ApiResponseType;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.SaveUserDocResponse;
import logging.ErrorLogger;
import app.wallet.transfer.ResponseFactory;
import app.util2.RequestUtils;

public final class SaveUserDocumentTask
        implements Callable {


    public final int docMasterId,docEnum;

    public final String frontImagePath,backImagePath;


    /**
     * The parameter order differs from the field order; callers pass front path, master id, enum,
     * then back path.
     */
    public SaveUserDocumentTask(String frontImagePath, int docMasterId,  int docEnum,  String backImagePath) {
        this.docMasterId = docMasterId;
        this.docEnum = docEnum;
        this.frontImagePath = frontImagePath;
        this.backImagePath = backImagePath;


    }

    @Override
    public final Object call() {
        int docMasterId = this.docMasterId;
        int docEnum = this.docEnum;
        String frontImagePath = this.frontImagePath;
        String backImagePath = this.backImagePath;

        ApiManager apiManager = ApiManager.getInstance();
        NewApiServerResponse response = ResponseFactory.createResponse(apiManager);

        String type = "";

        // Created only once both checks pass, so nothing is built when the request is not sent.
        ArrayMap<String, String> parameterMap = null;
        try {
            if (ApiManager.isPhoneHashInvalid()) {
                response.statusCode = ApiResultCode.InvalidPhoneHash.getValue();
            } else if (ApiManager.isAuthInvalid()) {
                response.statusCode = ApiResultCode.InvalidAuthentication.getValue();
            } else {
                parameterMap = new ArrayMap<>();
                // The ints are sent as decimal strings; keys keep their capitalized spelling.
                parameterMap.put("DocMasterId", "" + docMasterId);
                parameterMap.put("DocEnum", "" + docEnum);
                parameterMap.put("FrontImagePath", frontImagePath);
                parameterMap.put("BackImagePath", backImagePath);
                // The map is sent as a JSON object body, not as a query string.
                String body = ApiManager.toJsonString(parameterMap);
                type = apiManager.apiClient.post("api/v1/KYC/SaveUserDocument", body);
                // Parsed with a SaveUserDocResponse payload type rather than a plain class.
                response = ApiManager.createGson().fromJson(type, new ApiResponseType(SaveUserDocResponse.class));
            }
        } catch (Exception e) {
            ErrorLogger.log(e, "ApiManager", "****************saveUserDoc:");
            // The exception is logged, then null becomes the default error on return.
            response = null;
        }

        return response == null ? RequestUtils.createDefaultErrorResponse() : response;
    }
}
