/*
 * Asks the server to place an IVR call for a verification id and returns a non-null ApiResponse.
 * The session choice decides both the request flag and the signing secret, so the two always
 * agree. Any failure becomes a default-error ApiResponse.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import text.StringUtils;
import app.prefs.PreferenceStore;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;

public final class SendIvrCall implements Callable {

    public final String verificationId;
    public final boolean useTempSecret;

    public SendIvrCall(String verificationId, boolean useTempSecret) {
        this.verificationId = verificationId;
        this.useTempSecret = useTempSecret;
    }

    @Override
    public final Object call() {
        String verificationId = this.verificationId;
        boolean useTempSecret = this.useTempSecret;
        ApiManager apiManager = ApiManager.getInstance();
        ApiResponse responseObj = null;
        try {
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("verificationId", verificationId);
            // Without a stored session the temporary secret is used
            boolean useTempSession = StringUtils.isEmpty(PreferenceStore.getString("prefSessionID")) || PreferenceStore.getString("prefSessionID") == null || useTempSecret;
            String query = ApiManager.buildQueryString(map);
            String secret = PreferenceStore.getString(useTempSession ? "prefTempApiSecret" : "prefapisecret");
            // The same boolean that picked the secret goes in as the request flag.
            String json = apiManager.httpRequester.callApi(useTempSession, "api/v1/sendivrcall", query, secret);
            responseObj = ApiManager.createGson().fromJson(json, ApiResponse.class);
        } catch (Exception ignored) {}
        // Exceptions are swallowed, so this is the only failure signal.
        if (responseObj == null) {
            responseObj = new ApiResponse();
            responseObj.initWithDefaultError();
        }
        return responseObj;
    }
}
