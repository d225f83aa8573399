/*
 * Runs either an order list request or an account code verification, chosen by mode, and returns
 * the response as an Object. The four strings are stored once; the order branch passes them
 * straight to getMyOrders, while the verification branch sends them as query parameters. Both
 * branches replace a null result with a default error object.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.List;
import java.util.concurrent.Callable;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyCode;
import ralrevik.application.ui.exchange.models.MyOrder;
import app.prefs.PreferenceStore;
import app.util2.RequestUtils;

public final class AccountVerificationTask
        implements Callable {


    public final int mode;

    /**
     * Shared by both modes; in mode 0 they go to getMyOrders as code, messageReceived,
     * verificationId, otpAuthToken.
     */
    public final String messageReceived,verificationId,code,otpAuthToken;

    public AccountVerificationTask(String code, int mode, String messageReceived, String verificationId,
                                   String otpAuthToken){
        this.mode = mode;
        this.code = code;
        this.messageReceived = messageReceived;
        this.verificationId = verificationId;
        this.otpAuthToken = otpAuthToken;

    }

    @Override
    public final Object call() {
        Object object = null;
        // mode 0 loads the orders, every other mode verifies the account code
        switch(mode){
            case 0:
                NewApiServerResponse<List<MyOrder>> apiResponse = ApiManager.getInstance().getMyOrders(code,messageReceived
                        ,verificationId,otpAuthToken);
                object = apiResponse;
                // getMyOrders may return null, and the caller then receives the shared default
                // error response instead.
                if (object == null) {
                    object = RequestUtils.createDefaultErrorResponse();
                }
                return object;
            default:
                ApiManager apiManager = ApiManager.getInstance();
                // Created up front so a failed phone hash or temporary auth check can return it
                // with only returncode set.
                ApiResponse returnVerifyCode = new ReturnVerifyCode();

                String type = "";

                try {
                    if (ApiManager.isPhoneHashInvalid()) {
                        returnVerifyCode.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                    } else if (ApiManager.isTempAuthInvalid()) {
                        returnVerifyCode.returncode = ApiResultCode.InvalidAuthentication.getValue();
                    } else {
                        ArrayMap<String,String> parameterMap = new ArrayMap<>();
                        parameterMap.put("verificationId", verificationId);
                        // The code is trimmed before sending, so pasted whitespace does not reach
                        // the server; a null code throws here and the catch below turns it into
                        // the default error.
                        parameterMap.put("code", code.trim());
                        parameterMap.put("messageReceived", messageReceived);
                        parameterMap.put("otpAuthToken", otpAuthToken);
                        String queryString = ApiManager.buildQueryString(parameterMap);
                        String apiSecret = PreferenceStore.getString("prefTempApiSecret");
                        // The first argument true and the temporary secret send this call on the
                        // temporary session.
                        type = apiManager.httpRequester.callApi(true, "api/v1/verifyaccountcode", queryString, apiSecret);
                        returnVerifyCode = ApiManager.createGson().fromJson(type, ReturnVerifyCode.class);
                    }
                } catch (Exception e) {
                    // Any failure while building, sending or parsing ends in the default error
                    // below.
                    returnVerifyCode = null;
                }

                // Also catches Gson returning null for an empty body.
                if (returnVerifyCode == null) {
                    returnVerifyCode = new ReturnVerifyCode();
                    returnVerifyCode.initWithDefaultError();

                }

                return returnVerifyCode;
        }
    }
}
