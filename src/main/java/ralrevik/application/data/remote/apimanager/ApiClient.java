package ralrevik.application.data.remote.apimanager;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.auth.CodingUtils;
import app.prefs.PreferenceStore;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import geometry.AppUtils;
import ralrevik.application.Ralrevik;
import ralrevik.application.utils.NetworkUtils;

/**
 * Blocking calls to the JSON endpoints (api/v1/...) over Volley, signed with the same headers as
 * ApiManager3.callApi. Returns "" when offline, the timeout JSON on timeout and null on any other
 * failure. A body starting with "{" is sent as JSON, anything else as a form.
 */
public final class ApiClient {
    public final ApiManager3 requester = new ApiManager3();

    /** Unsigned GET. */
    public String getRequest(String path) {
        return requester.callPublicApi(path);
    }

    /** Signed GET. */
    public String get(String path, String body, String secret) {
        return send(Request.Method.GET, path, body, secret);
    }

    /** Signed POST with the stored api secret. */
    public String post(String path, String body) {
        return send(Request.Method.POST, path, body, PreferenceStore.getString("prefapisecret"));
    }

    /** Signed POST. */
    public String postRequest(String path, String body, String secret) {
        return send(Request.Method.POST, path, body, secret);
    }

    /** Signed PUT. */
    public String sendUpdateRequest(String path, String body, String secret) {
        return send(Request.Method.PUT, path, body, secret);
    }

    private String send(int method, String path, String body, String secret) {
        if (!NetworkUtils.isNetworkAvailable()) return "";
        String url = path.startsWith("http") ? path : requester.baseUrl + path;
        String params = body == null ? "" : body;
        try {
            String phoneHash = ApiManager3.getPhoneHash();
            String timestamp = ApiManager3.getTimestamp();
            String apiKey = PreferenceStore.getString("prefApiKey");
            String session = PreferenceStore.getString("prefSessionID");
            String requestId = UUID.randomUUID().toString();
            HashMap headers = ApiManager3.putHeaders(new HashMap<>(), phoneHash, AppUtils.Companion.ticksNow(), apiKey,
                    session, timestamp, requestId);
            if (secret != null && secret.length() > 0) {
                headers.put("signature", CodingUtils.encodeParamsToSecret(secret, ApiManager3.buildStringToSign(
                        timestamp, url, params, ApiManager3.buildSignaturePayload(phoneHash, apiKey, session, requestId))));
            }
            RequestFuture future = RequestFuture.newFuture();
            Request request = new JsonRequest(method, url, headers, params.isEmpty() ? null : params, future, future,
                    params.startsWith("{"));
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));
            request.setShouldCache(false);
            Ralrevik.getInstance().getSslHttpClient().add(request);
            String result = future.get(1L, TimeUnit.MINUTES).toString();
            ApiManager3.logCall(url, params, result);
            return result;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            logging.Logger2.reportApiError(e, requester.tag, "ApiClient:-".concat(path));
            return null;
        } catch (TimeoutException e) {
            logging.Logger2.reportApiError(e, requester.tag, "ApiClient timeout:-".concat(path));
            return "{\"returncode\":1000,err:\"Slow or no internet connection.Please check your internet setting.\"}";
        } catch (Exception e) {
            logging.Logger2.reportApiError(e, requester.tag, "ApiClient:-".concat(path));
            return null;
        }
    }
}
