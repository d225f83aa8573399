/*
 * Fetches one page of referral history with a GET whose pageIndex and pageSize are added as URL
 * parameters, then unpacks the JSON envelope by hand. statusCode and statusDescription are copied
 * from it, and the data field is parsed by Gson as a list of ReferralHistory. It makes no
 * phone-hash or authentication check before the request.
 */
package apicalls;

import android.util.ArrayMap;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import app.util2.RequestUtils;
import app.wallet.transfer.ResponseFactory;
import ralrevik.application.data.models.referral.ReferralHistory;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;

public final class ReferralHistoryCall implements Callable {
    public final int pageIndex, pageSize;

    public ReferralHistoryCall(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public Object call() {
        int pageIndex = this.pageIndex;
     	int pageSize = this.pageSize;
        ApiManager instance = ApiManager.getInstance();
        NewApiServerResponse<List<ReferralHistory>> response = ResponseFactory.createResponse(instance);
        try {
            ArrayMap<String, String> map = new ArrayMap<>();
            // The ints become strings by concatenation; for example, page 0 of size 20 sends the
            // strings 0 and 20.
            map.put("pageIndex", pageIndex + "");
            map.put("pageSize", pageSize + "");

            String url = ApiManager.buildUrlWithParams("api/v1/referral/history", map);
            String jsonString = instance.apiClient.get(url, "", "YOUR_API_KEY");

            Type type = TypeToken.getParameterized(
                    List.class, ReferralHistory.class).getType();
            JSONObject jdata = new JSONObject(jsonString);
            // A reply without a data key leaves the factory response untouched rather than
            // counting as an error.
            if (jdata.has("data")) {
                response.statusCode = jdata.getInt("statusCode");
                response.statusDescription = jdata.getString("statusDescription");
                // data is read back as a JSON string and parsed again with the list type built
                // above.
                response.data = ApiManager.createGson().fromJson(jdata.getString("data"), type);
            }
        } catch (Exception xe) {
            logging.Logger2.logError(xe,"ApiManager", "getReferralHistory");
            response = null;
        }
        return (response == null) ? RequestUtils.createDefaultErrorResponse() : response;
    }
}
