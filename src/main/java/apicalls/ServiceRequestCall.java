/*
 * Files a service request of a numeric type with a reason, authenticated by an encrypted PIN, and
 * returns an ApiResponse that is never null. Invalid phone hash or authentication short-circuits
 * with a result code and sends no request. Otherwise the form is posted with the stored API
 * secret, and any failure becomes a default error.
 */
package apicalls;

import android.util.ArrayMap;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import app.crypto.AppUtils;
import app.prefs.PreferenceStore;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.ServiceRequestType;

public final class ServiceRequestCall implements Callable {

    public final int serviceRequestType;

    public final String pin;

    public final String reason;

    /**
     * Set to false by the only constructor.
     */
    public final boolean forceToDeactivate;

    public ServiceRequestCall(String pin, int serviceRequestType, String reason) {
        this.serviceRequestType = serviceRequestType;
        this.pin = pin;
        this.reason = reason;
        this.forceToDeactivate = false;
    }

    @Override
    public final Object call() {
        int serviceRequestType = this.serviceRequestType;
        String pin = this.pin;
        String reason = this.reason;
        ApiResponse apiResponse = null;
        ApiManager apiManager = ApiManager.getInstance();
        apiManager.getClass();
        ApiResponse response = new ApiResponse();
        try {
            if (ApiManager.isPhoneHashInvalid()) {
                response.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                apiResponse = response;
            } else if (ApiManager.isAuthInvalid()) {
                response.returncode = ApiResultCode.InvalidAuthentication.getValue();
                apiResponse = response;
            } else {
                ArrayMap<String, String> postParams = new ArrayMap<>();
                // The PIN is encrypted with prefapisecret before posting, so the form never holds
                // it as typed.
                postParams.put("pin", AppUtils.encryptValue(pin, PreferenceStore.getString("prefapisecret")));
                // The type goes out as a decimal string, for example 3 becomes "3".
                postParams.put("serviceRequestType", "" + serviceRequestType);
                postParams.put("reason", reason);
                // Only deactivation requests carry forcetodeactive, which with the fixed field
                // value is always "false".
                if (serviceRequestType == ServiceRequestType.DeactivateAccount.getValue()) {
                    postParams.put("forcetodeactive", forceToDeactivate ? "true" : "false");
                }
                String postBody = ApiManager.buildQueryString(postParams);
                String responseData = apiManager.httpRequester.callApi(Boolean.FALSE, "api/v1/servicerequest", postBody, PreferenceStore.getString("prefapisecret"));

                Gson gson = ApiManager.createGson();
                apiResponse = gson.fromJson(responseData, ApiResponse.class);
            }
        } catch (Exception e) {

        }


        // Covers swallowed exceptions and a null from Gson on an empty body.
        if (apiResponse == null) {
            apiResponse = new ApiResponse();
            apiResponse.initWithDefaultError();
        }

        return apiResponse;
    }

}
