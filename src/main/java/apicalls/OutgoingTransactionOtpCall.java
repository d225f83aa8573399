package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import app.prefs.PreferenceStore;

/**
 * Verifies the one-time code that lifts the outgoing-transaction restriction. Never returns null.
 */
public final class OutgoingTransactionOtpCall implements Callable {
    public final String code, verificationId, verificationIntId;

    public OutgoingTransactionOtpCall(String code, String verificationId, String verificationIntId) {
        this.code = code;
        this.verificationId = verificationId;
        this.verificationIntId = verificationIntId;
    }

    @Override
    public final Object call() {
        ApiManager apiManager = ApiManager.getInstance();
        ApiResponse response = new ApiResponse();
        try {
            if (ApiManager.isPhoneHashInvalid()) {
                response.returncode = ApiResultCode.InvalidPhoneHash.getValue();
            } else if (ApiManager.isAuthInvalid()) {
                response.returncode = ApiResultCode.InvalidAuthentication.getValue();
            } else {
                ArrayMap<String, String> parameterMap = new ArrayMap<>();
                parameterMap.put("code", code);
                parameterMap.put("verificationId", verificationId);
                parameterMap.put("verificationIntId", verificationIntId);
                String secret = PreferenceStore.getString("prefapisecret");
                String body = apiManager.httpRequester.callApi(false, "api/v1/outgoingtransactionverifyotp",
                        ApiManager.buildQueryString(parameterMap), secret);
                response = ApiManager.createGson().fromJson(body, ApiResponse.class);
            }
        } catch (Exception e) {
            response = null;
        }
        if (response == null) {
            response = new ApiResponse();
            response.initWithDefaultError();
        }
        return response;
    }
}
