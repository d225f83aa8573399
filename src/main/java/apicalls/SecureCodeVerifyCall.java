/*
 * Does one of two jobs, chosen by type. Any nonzero type verifies the secure code against the
 * server using the temporary secret. Type 0 passes the same string to
 * ApiManager.getCountryFeatures and returns that response. Both paths return a non-null object:
 * failures become a default-error ReturnVerifyCode or the response from
 * RequestUtils.createDefaultErrorResponse.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.List;
import java.util.concurrent.Callable;

import ralrevik.application.data.models.country.CountryFeature;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyCode;

import app.util2.RequestUtils;
import app.prefs.PreferenceStore;

public final class SecureCodeVerifyCall implements Callable {

    public final int type;
    /**
     * For nonzero types this is the code to verify; for type 0 it is the argument passed to
     * getCountryFeatures.
     */
    public final String secureCode;

    public SecureCodeVerifyCall(String secureCode, int type) {
        this.type = type;
        this.secureCode = secureCode;
    }

    @Override
    public final Object call() {
        int type = this.type;
        String secureCode = this.secureCode;
        if (type != 0) {
            ReturnVerifyCode result = null;
            ApiManager manager = ApiManager.getInstance();
            try {
                // The temporary auth is checked, not the full auth, which matches the temporary
                // secret used for signing below.
                if (ApiManager.isPhoneHashInvalid()) {
                    result = new ReturnVerifyCode();
                    result.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                } else if (ApiManager.isTempAuthInvalid()) {
                    result = new ReturnVerifyCode();
                    result.returncode = ApiResultCode.InvalidAuthentication.getValue();
                } else {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    map.put("securecode", secureCode);
                    String query = ApiManager.buildQueryString(map);
                    String json = manager.httpRequester.callApi(Boolean.TRUE, "api/v1/verifysecurecode", query, PreferenceStore.getString("prefTempApiSecret"));
                    result = ApiManager.createGson().fromJson(json, ReturnVerifyCode.class);
                }
            } catch (Exception ignored) {
                // Clearing the result on exception sends every failure to the default-error object
                // below.
                result = null;
            }
            if (result == null) {
                result = new ReturnVerifyCode();
                result.initWithDefaultError();
            }
            return result;
        }
        NewApiServerResponse<List<CountryFeature>> features = ApiManager.getInstance().getCountryFeatures(secureCode);
        // A null from getCountryFeatures becomes the generic error response, so callers never get
        // null.
        return features == null ? RequestUtils.createDefaultErrorResponse() : features;
    }
}
