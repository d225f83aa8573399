/*
 * Sends requests to the exchange API through Volley and blocks the calling thread for up to one
 * minute until each answer arrives. callPublicApi sends a request with no headers on the plain
 * client, and callApi builds auth headers from PreferenceStore values and can add an HMAC
 * signature before sending on the SSL client. Both turn relative endpoints into full URLs against
 * baseUrl, then pick a RequestPolicy by matching the path in a switch. They return the response
 * text, "" when there is no network, a canned JSON error on timeout and null on other failures.
 */
package ralrevik.application.data.remote.apimanager;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.auth.CodingUtils;
import app.core.AppConfig;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.RequestFuture;
import geometry.AppUtils;
import app.prefs.PreferenceStore;
import text.StringUtils;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.utils.DebugLog;
import ralrevik.application.utils.NetworkUtils;

public final class ApiManager3 {
    /**
     * Used as the tag for every error report from both call methods and for the analytics call in
     * callApi.
     */
    public final String tag = ApiManager3.class.getSimpleName();
    /**
     * Built once per instance and put in front of any endpoint that does not already contain the
     * www API prefix.
     */
    public final String baseUrl;

    public ApiManager3() {
        baseUrl = AppConfig.host("https://live.exchange-api.example/");
    }

    /**
     * Writes three labelled entries with a dashed separator after each; callApi passes the real
     * body, so request bodies reach DebugLog.
     */
    public static void logCall(String apiName, String params, String response) {
        DebugLog.log("API Name->", apiName);
        DebugLog.log("--", "-----------------------------------------");
        DebugLog.log("Parameter->", params);
        DebugLog.log("--", "-----------------------------------------");
        DebugLog.log("Response:->", response);
        DebugLog.log("--", "-----------------------------------------");
    }

    /**
     * Joins labelled fields with nothing between a value and the next label, so phoneHash "ab" and
     * apiKey "k" give "...phoneHash:abapikey:k...". The field order and labels are part of every
     * signature, so changing them changes every signature.
     */
    public static String buildSignaturePayload(String phoneHash, String apiKey, String session, String requestId) {
        return "apptoken:YOUR_APP_TOKENphoneHash:" + phoneHash + "apikey:" + apiKey + "session:" + session
                + "reqid:" + requestId;
    }

    // Text that is signed for authenticated POST requests.
    public static String buildStringToSign(String timestamp, String url, String params, String payload) {
        // For timestamp "1025", url U, params "dummy=1" and payload P this yields
        // "POST\n1025\nU\ndummy=1\nP"; the literal "POST" is signed whatever method the request
        // object uses.
        return "POST\n" + timestamp + "\n" + url + "\n" + params + "\n" + payload;
    }

    /**
     * Prefers "prefPhoneHase" and falls back to "prefPhoneHaseNew" only when the first is null or
     * empty; the fallback is returned as is, so it can itself be null or empty.
     */
    public static String getPhoneHash() {
        String s = PreferenceStore.getString("prefPhoneHase");
        return s == null || s.isEmpty() ? PreferenceStore.getString("prefPhoneHaseNew") : s;
    }

    /**
     * Adds the stored tick offset to the current ticks, e.g. ticks "1000" and offset "25" give
     * "1025". A missing or non-numeric value makes parseLong throw, and then the method falls back
     * to System.currentTimeMillis.
     */
    public static String getTimestamp() {
        try {
            String ticks = AppUtils.Companion.ticksNow();
            String tickDifference = PreferenceStore.getString("prefTickDifferent");
            return Long.toString(Long.parseLong(ticks) + Long.parseLong(tickDifference));
        } catch (Exception exception) {
            return String.valueOf(System.currentTimeMillis());
        }
    }

    /**
     * Fills the map it is given and returns that same map, so callers may ignore the result; null
     * values are stored as null, which HashMap allows.
     */
    public static HashMap putHeaders(HashMap hashmap, String phoneHash, String nonce,
                                     String apiKey, String session, String timestamp, String requestId) {
        hashmap.put("version", "0");
        hashmap.put("phonehash", phoneHash);
        hashmap.put("apptoken", "YOUR_APP_TOKEN");
        hashmap.put("nonce", nonce);
        hashmap.put("apikey", apiKey);
        hashmap.put("session", session);
        hashmap.put("timestamp", timestamp);
        hashmap.put("reqid", requestId);
        return hashmap;
    }

    public final String callPublicApi(String endpoint) {
        String url = endpoint;
        // The empty string for "no network" lets callers tell this case apart from the null
        // returned on request failures.
        if (!NetworkUtils.isNetworkAvailable()) {
            return "";
        }
        try {
            // Endpoints that already contain the www API prefix, or equal the country URL, are
            // sent as given; anything else is treated as relative to baseUrl.
            if (!endpoint.contains(AppConfig.host("https://www.exchange-api.example/api/v1/"))
                    && !endpoint.equals(AppConfig.host("https://www.exchange-api.example/api/v1/country"))) {
                url = baseUrl + endpoint;
            }
            RequestFuture requestfuture = RequestFuture.newFuture();
            // The header map is empty, so none of the auth headers or the signature that callApi
            // adds are sent.
            Request jsonrequest = new JsonRequest(0, url, new HashMap<>(), endpoint, requestfuture, requestfuture, false);
            // Removing the live host reduces a URL built from baseUrl back to its relative form,
            // e.g. baseUrl + "api/v1/tradefees" becomes "api/v1/tradefees", so the switch labels
            // can match it. Full URLs on other hosts stay unchanged and fall to the default
            // branch.
            String path = url.replace(AppConfig.host("https://live.exchange-api.example/"), "");
            RequestPolicy policy;
            // Retry and priority settings depend on the endpoint.
            switch (path) {
                case "api/v1/verifysecurecode":
                case "api/v1/forgetaccountpin":
                case "api/v1/resetpin":
                case "api/v1/confirmforgetaccountpin":
                case "api/v1/getaccount":
                case "https://www.exchange-api.example/api/v1/country":
                case "api/v1/verifyaccountpin":
                case "api/v1/setuppin":
                case "api/v1/accountstatuswhilepinreset":
                case "api/v1/tradefees":
                case "api/v1/verifyaccountcode":
                case "api/v1/orders":
                case "api/v1/registerdevice":
                    policy = new RequestPolicy(path, false, 60000, Request.Priority.HIGH, false);
                    break;
                case "api/v1/updateusernotificationsetting":
                case "api/v1/tradepairs":
                case "api/v1/coin":
                    policy = new RequestPolicy(path, false, 60000, Request.Priority.IMMEDIATE, false);
                    break;
                case "api/v1/orders/openorder":
                case "api/v1/orders/openOrderSummary":
                case "api/v1/verifypin":
                case "api/v1/orders/orderSummary":
                case "api/v1/orders/tradeHistory":
                case "api/v1/confirmforgetpin":
                case "api/v1/orders/orderHistory":
                case "api/v1/requestforgetpin":
                    policy = new RequestPolicy(path, false, 100, Request.Priority.HIGH, true);
                    break;
                case "api/v1/outgoingtransactionverifyotp":
                case "api/v1/wallet/send":
                case "api/v1/uploadprofilepic":
                case "api/v1/verifysmscode":
                case "api/v1/requestsmsverification":
                case "api/v1/savesendingaddress":
                case "api/v1/orders/instant":
                case "api/v1/setoutgoingtransactionstatus":
                case "api/v1/setaddresslable":
                case "api/v1/wallet/balance":
                case "api/v1/changepin":
                    policy = new RequestPolicy(path, 60000, Request.Priority.LOW);
                    break;
                case "api/v1/getaccountdetails":
                    policy = new RequestPolicy(path, 20000, Request.Priority.IMMEDIATE);
                    break;
                default:
                    if (path.contains(AppConfig.host("https://www.exchange-api.example/api/v1/"))) {
                        policy = new RequestPolicy("default url:".concat(path), true, 30000, Request.Priority.NORMAL, false);
                        break;
                    }
                    if (path.contains(AppConfig.host("https://www.exchange-api.example/api/v1/"))) {
                        policy = new RequestPolicy(path, true, 60000, Request.Priority.NORMAL, false);
                        break;
                    }
                    // The exact labels above catch only exact paths, so this contains check
                    // handles variants such as "api/v1/tradepairs?x=1" or "api/v1/coins", which
                    // skip the 30 second normal default and get the immediate policy below.
                    if (!path.contains("api/v1/coins") && !path.contains("api/v1/tradepairs")
                            && !path.contains("api/v1/configuration/country")) {
                        policy = new RequestPolicy("default url:".concat(path), true, 30000, Request.Priority.NORMAL, true);
                        break;
                    }
                    policy = new RequestPolicy(path, false, 30000, Request.Priority.IMMEDIATE, false);
                    break;
            }

            // Of the chosen policy only isRetry and retryTimeMs are read below. When isRetry is
            // false, the request keeps whatever retry policy it was built with.
            if (policy.isRetry) {
                // With backoff 1.0, Volley adds the current timeout to itself on each retry, so
                // 30000 ms becomes 60000 ms and then 120000 ms. The one-minute wait on the future
                // usually ends the call before later retries finish.
                jsonrequest.setRetryPolicy(new DefaultRetryPolicy(policy.retryTimeMs, 3, 1.0F));
            }
            // Turning caching off keeps each response from being served from, or written to, the
            // client's cache.
            jsonrequest.setShouldCache(false);
            Ralrevik.getInstance().getHttpClient().add(jsonrequest);
            ((DiskBasedCache) Ralrevik.getInstance().getHttpClient().getCache()).initialize();
            // Waits for the future that the request uses as both success and error listener.
            // Volley errors come back as ExecutionException, and a wait past one minute gives
            // TimeoutException.
            Object response = requestfuture.get(1L, TimeUnit.MINUTES);
            // The placeholder "dummy=1" is logged because this request carries no body of its own.
            logCall(url, "dummy=1", response.toString());
            return response.toString();
        } catch (InterruptedException interruptedException) {
            // Restores the interrupt flag that get cleared, so code higher up can still see the
            // interruption after null is returned.
            Thread.currentThread().interrupt();
            logging.Logger2.reportPublicApiError(interruptedException, tag, "Public api call interrupted:-" + endpoint);
            return null;
        } catch (TimeoutException exception) {
            logging.Logger2.reportPublicApiError(exception, tag, "Public api timed out:-" + endpoint);
            // A JSON-like string with returncode 1000 is returned instead of null, so callers
            // parsing returncode can show a connectivity message.
            return "{\"returncode\":1000,err:\"Slow or no internet connection.Please check your internet setting.\"}";
        } catch (ExecutionException exec) {
            logging.Logger2.reportPublicApiError(exec, tag, "Public api call failed:-" + endpoint);
            return null;
        } catch (Exception ex) {
            logging.Logger2.reportPublicApiError(ex, tag, "Public api call exception:-" + endpoint);
            return null;
        }
    }

    /**
     * useTempSession picks the temporary key and session over the regular ones. hmacKey is the HMAC key: an
     * empty string sends the request unsigned, and it must not be null because length() is called
     * on it.
     */
    public final String callApi(Boolean useTempSession, String endpoint, String body, String hmacKey) {
        String url = endpoint;
        if (!NetworkUtils.isNetworkAvailable()) {
            return "";
        }
        String params;
        // Substituting "dummy=1" keeps both the sent body and the signed text non-empty when body
        // is null or "".
        if (body != null && body.length() != 0) {
            params = body;
        } else {
            params = "dummy=1";
        }
        // Unlike callPublicApi there is no country-URL check here; only the contains test decides
        // whether baseUrl is prefixed.
        if (!endpoint.contains(AppConfig.host("https://www.exchange-api.example/api/v1/"))) {
            url = baseUrl + endpoint;
        }
        try {
            // Each value is read once and used for both the headers and the signature, so the two
            // always agree within one call.
            String phoneHash = getPhoneHash();
            String timestamp = getTimestamp();
            // The nonce is raw ticks without the stored offset, so it can differ from the
            // timestamp header taken just before.
            String nonce = AppUtils.Companion.ticksNow();
            // Unboxing a null useTempSession throws inside the try, so the call ends in the
            // generic catch and returns null.
            String apiKey = useTempSession.booleanValue() ? PreferenceStore.getString("prefTempApiKey")
                    : PreferenceStore.getString("prefApiKey");
            String session = useTempSession.booleanValue() ? PreferenceStore.getString("prefTempSessionToken")
                    : PreferenceStore.getString("prefSessionID");
            // A fresh UUID per call makes requestId unique to this request; it goes into the
            // headers, the signed payload and the preference below.
            String requestId = UUID.randomUUID().toString();
            HashMap headers = new HashMap<>();
            putHeaders(headers, phoneHash, nonce, apiKey, session, timestamp, requestId);
            // A UUID string is never empty, so this check always passes and "prefApiRequestId"
            // always holds the id of the latest callApi request.
            if (!StringUtils.isEmpty(requestId)) {
                PreferenceStore.putString("prefApiRequestId", requestId);
            }
            // The signature covers the timestamp, full URL, body and the header values from the
            // payload. Changing any of them after this point, such as rewriting url, would send
            // headers that no longer match what was signed.
            if (hmacKey.length() > 0) {
                headers.put("signature", CodingUtils.encodeParamsToSecret(hmacKey,
                        buildStringToSign(timestamp, url, params,
                                buildSignaturePayload(phoneHash, apiKey, session, requestId))));
            }
            RequestFuture requestfuture = RequestFuture.newFuture();
            Request jsonrequest = new JsonRequest(1, url, headers, params, requestfuture, requestfuture, false);
            // Same reduction to a relative path as in callPublicApi, so the switch below uses the
            // same labels.
            String path = url.replace(AppConfig.host("https://live.exchange-api.example/"), "");
            RequestPolicy policy;
            // Retry and priority settings depend on the endpoint.
            switch (path) {
                case "api/v1/verifysecurecode":
                case "api/v1/forgetaccountpin":
                case "api/v1/resetpin":
                case "api/v1/confirmforgetaccountpin":
                case "api/v1/getaccount":
                case "https://www.exchange-api.example/api/v1/country":
                case "api/v1/verifyaccountpin":
                case "api/v1/setuppin":
                case "api/v1/accountstatuswhilepinreset":
                case "api/v1/tradefees":
                case "api/v1/verifyaccountcode":
                case "api/v1/orders":
                case "api/v1/registerdevice":
                    policy = new RequestPolicy(path, false, 60000, Request.Priority.HIGH, false);
                    break;
                case "api/v1/updateusernotificationsetting":
                case "api/v1/tradepairs":
                case "api/v1/coin":
                    policy = new RequestPolicy(path, false, 60000, Request.Priority.IMMEDIATE, false);
                    break;
                case "api/v1/orders/openorder":
                case "api/v1/orders/openOrderSummary":
                case "api/v1/verifypin":
                case "api/v1/orders/orderSummary":
                case "api/v1/orders/tradeHistory":
                case "api/v1/confirmforgetpin":
                case "api/v1/orders/orderHistory":
                case "api/v1/requestforgetpin":
                    policy = new RequestPolicy(path, false, 100, Request.Priority.HIGH, true);
                    break;
                case "api/v1/outgoingtransactionverifyotp":
                case "api/v1/wallet/send":
                case "api/v1/uploadprofilepic":
                case "api/v1/verifysmscode":
                case "api/v1/requestsmsverification":
                case "api/v1/savesendingaddress":
                case "api/v1/orders/instant":
                case "api/v1/setoutgoingtransactionstatus":
                case "api/v1/setaddresslable":
                case "api/v1/wallet/balance":
                case "api/v1/changepin":
                    policy = new RequestPolicy(path, 60000, Request.Priority.LOW);
                    break;
                case "api/v1/getaccountdetails":
                    policy = new RequestPolicy(path, 20000, Request.Priority.IMMEDIATE);
                    break;
                default:
                    if (path.contains(AppConfig.host("https://www.exchange-api.example/api/v1/"))) {
                        policy = new RequestPolicy("default url:".concat(path), true, 30000, Request.Priority.NORMAL, false);
                        break;
                    }
                    if (path.contains(AppConfig.host("https://www.exchange-api.example/api/v1/"))) {
                        policy = new RequestPolicy(path, true, 60000, Request.Priority.NORMAL, false);
                        break;
                    }
                    if (!path.contains("api/v1/coins") && !path.contains("api/v1/tradepairs")
                            && !path.contains("api/v1/configuration/country")) {
                        policy = new RequestPolicy("default url:".concat(path), true, 30000, Request.Priority.NORMAL, true);
                        break;
                    }
                    policy = new RequestPolicy(path, false, 30000, Request.Priority.IMMEDIATE, false);
                    break;
            }

            if (policy.isRetry) {
                jsonrequest.setRetryPolicy(new DefaultRetryPolicy(policy.retryTimeMs, 3, 1.0F));
            } else {
                // With a maximum of -1 retries, the first attempt already counts as over the
                // limit, so the request is sent once with a 60000 ms timeout.
                jsonrequest.setRetryPolicy(new DefaultRetryPolicy(60000, -1, 0.0F));
            }
            jsonrequest.setShouldCache(false);
            // Authenticated calls go through the SSL client, while callPublicApi uses the plain
            // client.
            Ralrevik.getInstance().getSslHttpClient().add(jsonrequest);
            ((DiskBasedCache) Ralrevik.getInstance().getSslHttpClient().getCache()).initialize();
            Object response = requestfuture.get(1L, TimeUnit.MINUTES);
            logCall(url, params, response.toString());
            String result = response.toString();
            // Only successful responses are passed to analytics, with "err" and "returncode" as
            // the field names to read. Timeouts and failures are reported through the catch blocks
            // instead.
            AnalyticsManager.trackApiResultFromJson(tag, endpoint, result, "err", "returncode");
            return result;
        } catch (InterruptedException exception) {
            Thread.currentThread().interrupt();
            logging.Logger2.reportApiError(exception, tag, "ApiCall_InterruptedException:-".concat(endpoint));
            return null;
        } catch (TimeoutException timeoutexception) {
            logging.Logger2.reportApiError(timeoutexception, tag, "ApiCall_TimeoutException:-".concat(endpoint));
            // Returns the same canned string as callPublicApi on timeout, so callers can treat
            // both methods alike when the connection is slow.
            return "{\"returncode\":1000,err:\"Slow or no internet connection.Please check your internet setting.\"}";
        } catch (ExecutionException executionexception) {
            logging.Logger2.reportApiError(executionexception, tag, "api call failed:-".concat(endpoint));
            return null;
        } catch (Exception exception1) {
            logging.Logger2.reportApiError(exception1, tag, "ApiCall_Exception:-".concat(endpoint));
            return null;
        }
    }
}
