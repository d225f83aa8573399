package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyCode;
import app.prefs.PreferenceStore;
import text.StringUtils;

/**
 * Confirms a forgot-PIN code. Like the forgot-PIN request, it uses confirmforgetaccountpin with
 * the temporary secret when no API secret is stored, else confirmforgetpin. Never returns null.
 */
public final class ConfirmForgetPinCall implements Callable {
    public final String verificationId, code, messageReceived, verificationIntId, deviceId;

    public ConfirmForgetPinCall(String verificationId, String code, String messageReceived,
                                String verificationIntId, String deviceId) {
        this.verificationId = verificationId;
        this.code = code;
        this.messageReceived = messageReceived;
        this.verificationIntId = verificationIntId;
        this.deviceId = deviceId;
    }

    @Override
    public final Object call() {
        ApiManager apiManager = ApiManager.getInstance();
        ApiResponse response = new ReturnVerifyCode();
        try {
            boolean temp = StringUtils.isEmpty(PreferenceStore.getString("prefapisecret"));
            String apiSecret = PreferenceStore.getString(temp ? "prefTempApiSecret" : "prefapisecret");
            if (ApiManager.isPhoneHashInvalid()) {
                response.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                return response;
            }
            if (temp ? ApiManager.isTempAuthInvalid() : ApiManager.isAuthInvalid()) {
                response.returncode = ApiResultCode.InvalidAuthentication.getValue();
                return response;
            }
            ArrayMap<String, String> parameterMap = new ArrayMap<>();
            parameterMap.put("verificationId", verificationId);
            parameterMap.put("code", code);
            parameterMap.put("messageReceived", messageReceived);
            parameterMap.put("verificationIntId", verificationIntId);
            parameterMap.put("deviceId", deviceId);
            String body = apiManager.httpRequester.callApi(temp,
                    temp ? "api/v1/confirmforgetaccountpin" : "api/v1/confirmforgetpin",
                    ApiManager.buildQueryString(parameterMap), apiSecret);
            response = ApiManager.createGson().fromJson(body, ReturnVerifyCode.class);
        } catch (Exception e) {
            response = null;
        }
        if (response == null) {
            response = new ReturnVerifyCode();
            response.initWithDefaultError();
        }
        return response;
    }
}
