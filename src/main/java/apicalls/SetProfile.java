/*
 * Sends profile changes to the server and returns a ReturnSetProfile that is never null. The name
 * is always sent. The id token is added only when it is non-empty, and the email only when
 * updateEmail is set. If the phone hash or auth check fails, the request is skipped and only a
 * return code is set. Every exception or null parse becomes a default-error response.
 */
package apicalls;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.concurrent.Callable;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnSetProfile;

import app.prefs.PreferenceStore;

public final class SetProfile implements Callable {

    public final String name;
    public final String emailAddress;
    public final String idToken;
    /**
     * Controls whether emailaddress is sent at all. When false, emailAddress is left out even if
     * it is set.
     */
    public final boolean updateEmail;

    public SetProfile(String name, String emailAddress, String idToken, boolean updateEmail) {
        this.name = name;
        this.emailAddress = emailAddress;
        this.idToken = idToken;
        this.updateEmail = updateEmail;
    }

    @Override
    public final Object call() {
        String name = this.name;
        String emailAddress = this.emailAddress;
        String idToken = this.idToken;
        ApiManager manager = ApiManager.getInstance();
        ReturnSetProfile result = null;
        ReturnSetProfile fallback = new ReturnSetProfile();
        try {
            // The phone hash is checked first, then the full auth, and only after both pass does a
            // request go out.
            if (ApiManager.isPhoneHashInvalid()) {
                fallback.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                result = fallback;
            } else if (ApiManager.isAuthInvalid()) {
                fallback.returncode = ApiResultCode.InvalidAuthentication.getValue();
                result = fallback;
            } else {
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("name", name);
                // An empty or null id token adds no parameter, so the server sees no idtoken key
                // at all.
                if (!TextUtils.isEmpty(idToken)) {
                    map.put("idtoken", idToken);
                }
                if (updateEmail) {
                    map.put("emailaddress", emailAddress);
                }
                String query = ApiManager.buildQueryString(map);
                String json = manager.httpRequester.callApi(Boolean.FALSE, "api/v1/setprofile", query, PreferenceStore.getString("prefapisecret"));
                result = ApiManager.createGson().fromJson(json, ReturnSetProfile.class);
            }
        } catch (Exception ignored) {}
        // This catches both swallowed exceptions and a null parse result.
        if (result == null) {
            result = new ReturnSetProfile();
            result.initWithDefaultError();
        }
        return result;
    }
}
