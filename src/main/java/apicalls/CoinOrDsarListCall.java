/*
 * Fetches one of two lists from the API and always returns a non-null response object. The
 * constructor's type picks the branch: 0 loads the coin list, and any other value loads the DSAR
 * rights list. Both branches swallow exceptions. When no object is produced, they return a fresh
 * response marked with the default error, so callers look at the result codes rather than catching
 * failures.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.DSARRightList;
import ralrevik.application.data.remote.apimanager.responses.ResponseCoinList;
import ralrevik.application.utils.Utils;

import app.prefs.PreferenceStore;

public final class CoinOrDsarListCall implements Callable {

    /**
     * Branch selector, fixed at construction: 0 selects the coin list, and every other value (1,
     * -1, 7, …) selects the DSAR rights list.
     */
    public final int type;

    public CoinOrDsarListCall(int type) {
        this.type = type;
    }

    @Override
    public final Object call() {
        int type = this.type;
        ResponseCoinList codeInfo = null;
        if (type != 0) {
            ApiManager manager = ApiManager.getInstance();
            DSARRightList result = null;
            // The fallback is declared as ApiResponse but built as DSARRightList, so the casts in
            // both guard branches hold.
            ApiResponse fallback = new DSARRightList();
            try {
                // The phone hash is checked before authentication. If either check fails, no
                // request is sent and the fallback carries only that return code.
                if (ApiManager.isPhoneHashInvalid()) {
                    fallback.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                    result = (DSARRightList) fallback;
                } else if (ApiManager.isAuthInvalid()) {
                    fallback.returncode = ApiResultCode.InvalidAuthentication.getValue();
                    result = (DSARRightList) fallback;
                } else {
                    // The map stays empty, so the endpoint gets no caller parameters.
                    ArrayMap<String, String> map = new ArrayMap<>();
                    String query = ApiManager.buildQueryString(map);
                    // The first argument matches SendIvrCall's useTempSession flag. False goes
                    // with the long-lived secret stored under prefapisecret.
                    String json = manager.httpRequester.callApi(Boolean.FALSE, "api/v1/getdsarrights", query, PreferenceStore.getString("prefapisecret"));
                    result = ApiManager.createGson().fromJson(json, DSARRightList.class);
                }
            } catch (Exception ignored) {}
            // This covers a thrown exception and a null parse result alike.
            if (result == null) {
                result = new DSARRightList();
                result.initWithDefaultError();
            }
            return result;
        }
        ApiManager manager = ApiManager.getInstance();
        try {
            boolean hasSession = Utils.hasSessionCredentials();
            String json;
            // Signed request with a session, public request otherwise
            if (hasSession) {
                // With a session, the query is built by hand instead of through buildQueryString
                // and goes to the signed coinlist endpoint.
                String query = "countrycode=" + PreferenceStore.getString("prefCountryThreeLaterCode") + "&isFiatRequested=true";
                json = manager.httpRequester.callApi(Boolean.FALSE, "api/v1/coinlist", query, PreferenceStore.getString("prefapisecret"));
            } else {
                // Without a session, the query string is joined to the path and sent to the public
                // coin endpoint, which takes no secret.
                String query = "api/v1/coin?countrycode=" + PreferenceStore.getString("prefCountryThreeLaterCode") + "&isFiatRequested=true";
                json = manager.httpRequester.callPublicApi(query);
            }
            codeInfo = ApiManager.createGson().fromJson(json, ResponseCoinList.class);
        } catch (Exception ignored) {}
        // Any failure in either request path ends up here, so the caller always gets a
        // ResponseCoinList.
        if (codeInfo == null) {
            codeInfo = new ResponseCoinList();
            codeInfo.initWithDefaultError();
        }
        return codeInfo;
    }
}
