/*
 * Archives an address on the server as a deferred task. call() first checks the stored phone hash
 * and then authentication. If both pass, it sends the PIN (encrypted), the request-type GUID and
 * the currency as a query string through the HTTP requester, then parses the JSON reply with Gson.
 * Every path ends in a non-null ApiResponse.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import app.crypto.AppUtils;
import app.prefs.PreferenceStore;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;

public final class ArchiveAddressCall implements Callable {
    public final String pin;
    public final String requestTypeGuid;
    public final String currency;

    public ArchiveAddressCall(String pin, String requestTypeGuid, String currency) {
        this.pin = pin;
        this.requestTypeGuid = requestTypeGuid;
        this.currency = currency;
    }

    @Override
    public Object call() {
        String pin = this.pin;
        String requestTypeGuid = this.requestTypeGuid;
        String currency = this.currency;
        ApiManager instance = ApiManager.getInstance();
        ApiResponse response = new ApiResponse();
        try {
            // The phone-hash check comes before the authentication check, so when both fail the
            // caller sees InvalidPhoneHash. Neither failure makes a network request, and the fresh
            // response carries only that code.
            if (ApiManager.isPhoneHashInvalid()) {
                response.returncode = ApiResultCode.InvalidPhoneHash.getValue();
            } else if(ApiManager.isAuthInvalid()){
                response.returncode = ApiResultCode.InvalidAuthentication.getValue();
            } else {
                ArrayMap<String, String> parameters = new ArrayMap<>();
                // The PIN is encrypted with the secret stored under prefapisecret, the same value
                // that is read again below and passed as the request secret.
                parameters.put("pin", AppUtils.encryptValue(pin, PreferenceStore.getString("prefapisecret")));
                parameters.put("requesttypeGUID", requestTypeGuid);
                parameters.put("currency", currency);
                String param = ApiManager.buildQueryString(parameters);
                String url = "api/v1/archiveaddress";
                String secret = PreferenceStore.getString("prefapisecret");
                String jsonString = instance.httpRequester.callApi(false, url, param, secret);
                response = ApiManager.createGson().fromJson(jsonString, ApiResponse.class);
            }
        } catch (Exception xe) {
            // Any failure, from encryption through parsing, is swallowed here and becomes the
            // default error below.
            response = null;
        }
        if (response == null) {
            response = new ApiResponse();
            response.initWithDefaultError();
        }
        return response;
    }
}
