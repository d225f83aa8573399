/*
 * Looks up an account by country code and mobile number and returns a ReturnAccount that is never
 * null. Only the phone hash is checked before the request; authentication is not, unlike the
 * session-bound calls. The request is sent with the temporary-session flag and an empty secret.
 * Any failure becomes a default-error ReturnAccount.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnAccount;

public final class GetAccount implements Callable {

    public final String countryCode;
    public final String mobileNo;
    public final int otpProvider;

    public GetAccount(String countryCode, String mobileNo, int otpProvider) {
        this.countryCode = countryCode;
        this.mobileNo = mobileNo;
        this.otpProvider = otpProvider;
    }

    @Override
    public final Object call() {
        String countryCode = this.countryCode;
        String mobileNo = this.mobileNo;
        int otpProvider = this.otpProvider;
        ApiManager apiManager = ApiManager.getInstance();
        ReturnAccount responseObj = null;
        ReturnAccount fallback = new ReturnAccount();
        try {
            // If the phone hash is invalid, the request is skipped and the fallback carries
            // InvalidPhoneHash.
            if (ApiManager.isPhoneHashInvalid()) {
                fallback.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                responseObj = fallback;
            } else {
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("countrycode", countryCode);
                map.put("mobileno", mobileNo);
                // The int is sent as decimal text; for example, 2 becomes "2".
                map.put("otpProvider", otpProvider + "");
                map.put("ivrCapable", "true");
                String query = ApiManager.buildQueryString(map);
                // TRUE and an empty secret are used because this call runs without stored
                // credentials.
                String json = apiManager.httpRequester.callApi(Boolean.TRUE, "api/v1/getaccount", query, "");
                responseObj = ApiManager.createGson().fromJson(json, ReturnAccount.class);
            }
        } catch (Exception ignored) {}
        // Exceptions are swallowed, so a failed request and a null parse both end in the default
        // error.
        if (responseObj == null) {
            responseObj = new ReturnAccount();
            responseObj.initWithDefaultError();
        }
        return responseObj;
    }
}
