package apicalls;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import app.prefs.PreferenceStore;
import logging.Logger2;
import app.wallet.transfer.ResponseFactory;
import app.util2.RequestUtils;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.ReturnEarnings;
import ralrevik.application.data.remote.apimanager.responses.ReturnRequestSMSVerification;

/**
 * Runs one call chosen by type: 2 requests the one-time code for a PIN change (VerifyOTPActivity),
 * 3 fetches the earnings list (EarningsDialog). Every branch returns a non-null result.
 */
public final class ChangePinSmsOrEarningsCall implements Callable {

    public final int type;

    public ChangePinSmsOrEarningsCall(int type) {
        this.type = type;
    }

    @Override
    public final Object call() {
        if (type == 2) {
            ReturnRequestSMSVerification result = ApiManager.getInstance().requestSmsVerification();
            if (result == null) {
                result = new ReturnRequestSMSVerification();
                result.initWithDefaultError();
            }
            return result;
        }
        ApiManager manager = ApiManager.getInstance();
        NewApiServerResponse result = ResponseFactory.createResponse(manager);
        NewApiServerResponse output = null;
        try {
            // The tree names no earnings endpoint elsewhere; this path is the lead's to confirm. The
            // list holds the signed-in user's earnings, so the request carries the session.
            String json = manager.apiClient.get("api/v1/earnings", "", PreferenceStore.getString("prefapisecret"));
            JSONObject obj = new JSONObject(json);
            Type collectionType = TypeToken.getParameterized(List.class, ReturnEarnings.class).getType();
            if (obj.has("data")) {
                result.data = ApiManager.createGson().fromJson(obj.getString("data"), collectionType);
                result.statusCode = obj.getInt("statusCode");
                result.statusDescription = obj.getString("statusDescription");
            }
            output = result;
        } catch (Exception e) {
            Logger2.logException(e, "ApiManager", "getEarningsList");
        }
        return output == null ? RequestUtils.createDefaultErrorResponse() : output;
    }
}
