package tasks;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import app.crypto.AppUtils;
import app.prefs.PreferenceStore;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.DSARRightList;

/**
 * Sends the user's DSAR (know-your-right) request for the selected right, confirmed with the PIN.
 * The answer is read as a DSARRightList, as DsarCallback expects; it is never null.
 */
public final class KnowYourRightRequest implements Callable {

    public final int rightId;
    public final String pin;

    public KnowYourRightRequest(int rightId, String pin) {
        this.rightId = rightId;
        this.pin = pin;
    }

    @Override
    public final Object call() {
        ApiManager manager = ApiManager.getInstance();
        DSARRightList result = null;
        ApiResponse fallback = new DSARRightList();
        try {
            if (ApiManager.isPhoneHashInvalid()) {
                fallback.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                result = (DSARRightList) fallback;
            } else if (ApiManager.isAuthInvalid()) {
                fallback.returncode = ApiResultCode.InvalidAuthentication.getValue();
                result = (DSARRightList) fallback;
            } else {
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("rightId", String.valueOf(rightId));
                map.put("pin", AppUtils.encryptValue(pin, PreferenceStore.getString("prefapisecret")));
                String query = ApiManager.buildQueryString(map);
                String json = manager.httpRequester.callApi(Boolean.TRUE, "api/v1/savedsarrequest", query, PreferenceStore.getString("prefapisecret"));
                result = ApiManager.createGson().fromJson(json, DSARRightList.class);
            }
        } catch (Exception ignored) {}
        if (result == null) {
            result = new DSARRightList();
            result.initWithDefaultError();
        }
        return result;
    }
}
