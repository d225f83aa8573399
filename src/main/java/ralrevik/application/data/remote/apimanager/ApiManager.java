/*
 * Wraps the app's HTTP API calls: each request method gathers parameters, encodes them as a query
 * string, form body, JSON body or URL, sends them through one of two transports, and maps the JSON
 * reply onto a response model. The calls built on httpRequester (account details, auth token, SMS
 * verification, PIN check) first check a device phone hash and, except for the token call, stored
 * credentials in PreferenceStore. When a check fails they return an empty response that carries
 * only a result code. The calls built on apiClient unwrap a statusCode, statusDescription and data
 * envelope into NewApiServerResponse, and parse data with a Gson from createGson. Each request
 * method returns null when an exception is thrown, so callers must handle null as well as error
 * codes.
 */
package ralrevik.application.data.remote.apimanager;

import text.StringUtils;
import app.crypto.AppUtils;
import logging.Logger2;
import app.prefs.PreferenceStore;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import ralrevik.application.data.models.country.CountryFeature;
import ralrevik.application.data.models.wallet.Balance;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.ResponseGetAccountDetail;
import ralrevik.application.data.remote.apimanager.responses.ReturnRequestSMSVerification;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyPin;
import ralrevik.application.data.remote.apimanager.responses.exchange.ReturnOrderSettlement;
import ralrevik.application.ui.exchange.models.MyOrder;
import ralrevik.application.ui.main.ui.orders.models.OpenOrders;
import ralrevik.application.ui.main.ui.orders.models.OrderHistory;
import ralrevik.application.ui.main.ui.orders.models.OrdersTradeHistory;
import ralrevik.application.utils.DateDeserializer;
import ralrevik.application.utils.HashUtils;

public final class ApiManager {
    /**
     * Shared instance, created lazily by getInstance; because it is public and not final, it can
     * also be replaced or cleared directly.
     */
    public static ApiManager instance;
    /**
     * Transport for the credential-checked calls; callApi takes a boolean flag, an endpoint, the
     * encoded data and an API secret, and requestSmsVerification passes true for the flag only on
     * its temporary-credentials path.
     */
    public final ApiManager3 httpRequester;
    /**
     * Transport for the calls whose reply is the statusCode, statusDescription and data envelope.
     */
    public final ApiClient apiClient;

    public ApiManager()
    {
        httpRequester = new ApiManager3();
        apiClient = new ApiClient();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return the
     * cached one.
     */
    public static synchronized ApiManager getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new ApiManager();

        return instance;
    }

    /**
     * Builds a new Gson on every call; Date fields are read through DateDeserializer and every
     * other type uses the Gson defaults.
     */
    public static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        return gsonBuilder.create();
    }

    // Appends the parameters as a query string and empties the map
    public static String buildUrlWithParams(String path, ArrayMap<String, String> newDictionary) {
        // Keys and values are appended as given, without URL encoding, e.g. path
        // api/v1/wallet/balance with {currency=ABC} gives api/v1/wallet/balance?currency=ABC; a
        // null value is appended as the text null.
        StringBuilder urlBuilder = new StringBuilder(path);
        // A null map or an empty map leaves the path unchanged, because nothing is appended.
        if (newDictionary != null) {
            boolean isfirst = true;
            Iterator<Map.Entry<String, String>> itemIterator = newDictionary.entrySet().iterator();
            while (itemIterator.hasNext()) {
                Map.Entry<String, String> item = itemIterator.next();
                if (isfirst) {
                    urlBuilder.append("?").append(item.getKey()).append("=").
                            append(item.getValue());
                } else {
                    urlBuilder.append("&").append(item.getKey()).append("=").
                            append(item.getValue());
                }

                // Removing through the iterator is what empties the caller's map, so a map passed
                // here cannot be reused for a second request.
                itemIterator.remove();
                isfirst = false;
            } path = urlBuilder.toString();
        } return path;
    }

    /**
     * Builds the query string for the httpRequester calls, and may add an entry to the caller's
     * map.
     */
    public static String buildQueryString(ArrayMap<String, String> newDictionary) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        String charset = "UTF-8";

        // Adds the stored verificationIntId when the map lacks that key and the preference is
        // non-empty, so each request built here carries it; a value the caller already put in the
        // map is kept.
        if (!newDictionary.containsKey("verificationIntId") &&
                !StringUtils.Companion.isEmpty(PreferenceStore.getString("prefVerificationIntId"))) {
            newDictionary.put("verificationIntId",
                    PreferenceStore.getString("prefVerificationIntId"));
        } for (ArrayMap.Entry<String, String> item : newDictionary.entrySet()) {
            // Keys are URL-encoded as UTF-8 but values are appended as given, e.g. {pin=abc,
            // verificationIntId=7} gives pin=abc&verificationIntId=7& before trimming, in the
            // map's iteration order.
            stringBuilder.append(URLEncoder.encode(item.getKey(), charset)).append("="). append(item.getValue()).append("&");
        } if (stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) == '&') {
            stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
        } return stringBuilder.toString();
    }

    /**
     * Builds a flat JSON object whose values are all JSON strings, e.g. {a=1} gives {"a":"1"}.
     */
    public static String toJsonString(Map<String, String> newDictionary) {
        JsonObject baseObject = new JsonObject();
        for (Map.Entry<String, String> item : newDictionary.entrySet()) {
            baseObject.addProperty(item.getKey(), item.getValue());
        } return baseObject.toString();
    }

    //#region HttpPost

    public static String encodeFormParams(Map<String, String> newDictionary) throws UnsupportedEncodingException {
        // Uses the same encoding as buildQueryString (encoded keys, raw values, trailing ampersand
        // removed) but neither adds verificationIntId nor changes the map; getAuthToken uses it to
        // build its form body.
        StringBuilder stringBuilder = new StringBuilder();
        String charset = "UTF-8";
        for (Map.Entry<String, String> item : newDictionary.entrySet()) {
            stringBuilder.append(URLEncoder.encode(item.getKey(), charset)).append("="). append(item.getValue()).append("&");
        }

        if (stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) == '&'){
            stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
        }

        return stringBuilder.toString();
    }

    ////#endregion

    //#region ValidationRegions

    public static boolean isAuthInvalid() {
        // Reports true when any of the stored API key, API secret or session ID is null or empty,
        // and also when reading preferences throws, so a failure counts as signed out.
        try {
            String apikey = PreferenceStore.getString("prefApiKey");
            String apisecret = PreferenceStore.getString("prefapisecret");
            String sessionToken = PreferenceStore.getString("prefSessionID");

            return apikey == null || apikey.length() == 0 || apisecret == null || apisecret.length() == 0 ||
                    sessionToken == null || sessionToken.length() == 0;
        } catch (Exception ex) { } return true;
    }

    public static boolean isTempAuthInvalid() {
        // Applies the same rule as isAuthInvalid to the temporary key, secret and session token
        // that requestSmsVerification falls back to.
        try {
            String apikey = PreferenceStore.getString("prefTempApiKey");
            String apisecret = PreferenceStore.getString("prefTempApiSecret");
            String sessionToken = PreferenceStore.getString("prefTempSessionToken");

            return apikey == null || apikey.length() == 0 || apisecret == null || apisecret.length() == 0 ||
                    sessionToken == null || sessionToken.length() == 0;
        } catch (Exception ex) { } return true;
    }

    public static boolean isPhoneHashInvalid() {
        // A non-empty prefPhoneHase is accepted with no further check; otherwise prefPhoneHaseNew
        // must equal the hash of the stored device UUID. The method writes preferences as a side
        // effect, and any exception counts as invalid.
        try {
            String phoneHash = PreferenceStore.getString("prefPhoneHase");
            if (phoneHash == null || phoneHash.length() == 0) {

                phoneHash = PreferenceStore.getString("prefPhoneHaseNew");
                if (phoneHash == null || phoneHash.length() == 0) {
                    return true;
                } else {

                    // Creates and stores a random UUID the first time it is missing, so later
                    // calls hash the same value.
                    String newHash = PreferenceStore.getString("prefUUID");
                    if (newHash == null || newHash.length() == 0) {
                        newHash = UUID.randomUUID().toString();

                        PreferenceStore.putString("prefUUID", newHash);
                    } newHash = HashUtils.hash(newHash);

                    // Compares the stored hash with the hash of the device UUID.
                    String tmpPhoneHash = phoneHash;
                    if (tmpPhoneHash.equals(newHash)) {
                        return false;
                    } else {
                        // On a mismatch the fresh hash is stored and this call still reports
                        // invalid, so an immediate second call with the same UUID returns false.
                        PreferenceStore.putString("prefPhoneHaseNew", newHash);

                        return true;
                    }
                 }
            } else {
                return false;
            }
        } catch (Exception ex)  { } return true;
    }

    //#endregion

    public final ResponseGetAccountDetail getAccountDetail(boolean forceUpate) {
        // When a check fails, this object is returned with only returncode set; the phone hash is
        // checked first, so failing both checks reports InvalidPhoneHash.
        ResponseGetAccountDetail responseGetAccountDetail = new ResponseGetAccountDetail();

        try {
            if (isPhoneHashInvalid()) {
                responseGetAccountDetail.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                return responseGetAccountDetail;
            }

            if (isAuthInvalid()) {
                responseGetAccountDetail.returncode = ApiResultCode.InvalidAuthentication.getValue();
                return responseGetAccountDetail;
            }

            ArrayMap<String, String> params = new ArrayMap<>();
            // The flag is sent as the text true or false; buildQueryString then appends
            // verificationIntId when one is stored, e.g.
            // generateNewFirebaseToken=true&verificationIntId=7.
            params.put("generateNewFirebaseToken", forceUpate + "");

            String queryString = buildQueryString(params);
            String apiSecret = PreferenceStore.getString("prefapisecret");

            String response = httpRequester.callApi(false, "api/v1/getaccountdetails", queryString, apiSecret);

            // Gson returns null for a null or empty body and a parse failure lands in the catch,
            // so callers can get null in either case.
            return createGson().fromJson(response, ResponseGetAccountDetail.class);
        } catch (Exception e) {
        } return null;
    }

    public final ApiResponse getAuthToken(String countrycode, String mobileno) {
        // Locks on this instance, so two token requests through the same ApiManager run one after
        // the other.
        synchronized (this) {
            ApiResponse auth = new ApiResponse();

            try {
                // Only the phone hash is checked; unlike the other three httpRequester calls, no
                // stored credentials are needed here.
                if (isPhoneHashInvalid()) {
                    auth.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                    return auth;
                }

                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("countrycode", countrycode);

                params.put("mobileno", mobileno);

                // body encoded in x-www-form-urlencoded
                String dataToSend = encodeFormParams(params);
                String apiSecret = PreferenceStore.getString("prefapisecret");

                // The form body carries no verificationIntId, because encodeFormParams does not
                // add one.
                String response = httpRequester.callApi(false, "api/v1/getauthtoken", dataToSend, apiSecret);

                return createGson().fromJson(response, ApiResponse.class);
            } catch (Exception e) {
            } return null;
        }
    }

    public final ReturnRequestSMSVerification requestSmsVerification() {
        ReturnRequestSMSVerification responseSmsVerification = new ReturnRequestSMSVerification();

        try {
            if (isPhoneHashInvalid()) {
                responseSmsVerification.returncode = ApiResultCode.InvalidPhoneHash.
                        getValue();

                return responseSmsVerification;
            }

            String apiSecret;
            String endPoint;
            boolean isTemp;
            // An empty or missing permanent secret switches to the temporary credentials and the
            // forgetaccountpin endpoint; otherwise the permanent secret and requestforgetpin are
            // used. Each path checks its own credential set, and the request is built from an
            // empty map, so it carries only a stored verificationIntId, if there is one.
            if (StringUtils.Companion.isEmpty(PreferenceStore.getString("prefapisecret")) ||
                    PreferenceStore.getString("prefapisecret") == null) {
                isTemp = true;
                endPoint = "api/v1/forgetaccountpin";
                apiSecret = PreferenceStore.getString("prefTempApiSecret");

                if (isTempAuthInvalid()) {
                    responseSmsVerification.returncode = ApiResultCode.
                            InvalidAuthentication.getValue();

                    return responseSmsVerification;
                }
            } else {
                isTemp = false;
                endPoint = "api/v1/requestforgetpin";
                apiSecret = PreferenceStore.getString("prefapisecret");
                if (isAuthInvalid()) {
                    responseSmsVerification.returncode = ApiResultCode.
                            InvalidAuthentication.getValue();

                    return responseSmsVerification;
                }
            } String response = httpRequester.callApi(isTemp, endPoint, buildQueryString
                    (new ArrayMap<String, String>()), apiSecret);

            return createGson().fromJson(response, ReturnRequestSMSVerification.class);
        } catch (Exception e) {
        } return null;
    }

    public final ReturnVerifyPin verifyPin(String pin) {
        ReturnVerifyPin resultVerifyPin = new ReturnVerifyPin();
        try {
            if (isPhoneHashInvalid()) {
                resultVerifyPin.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                return resultVerifyPin;
            }

            if (isAuthInvalid()) {
                resultVerifyPin.returncode = ApiResultCode.InvalidAuthentication.getValue();

                return resultVerifyPin;
            }

            ArrayMap<String, String> params = new ArrayMap<>();
            String apiSecret = PreferenceStore.getString("prefapisecret");
            // The PIN is encrypted with the stored API secret before it goes into the query
            // string, so only the encrypted value is sent.
            params.put("pin", AppUtils.encryptValue(pin, apiSecret));

            String dataToSend = buildQueryString(params);
            apiSecret = PreferenceStore.getString("prefapisecret");
            String response = httpRequester.callApi(false, "api/v1/verifypin",
                    dataToSend, apiSecret);

            return createGson().fromJson(response, ReturnVerifyPin.class);
        } catch (Exception e) {
        } return null;
    }

    public final NewApiServerResponse<Boolean> addFeatureAcceptDetail(int consent, String remark) {

        // Starts as null, so when an exception is thrown it is logged and null is returned.
        NewApiServerResponse<Boolean> returnData = null;
        try {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("consent", String.valueOf(consent));
            params.put("remark", remark);

            // consent and remark go into the URL, not the body; buildUrlWithParams empties params
            // and inserts the remark text as given.
            String queryParam = buildUrlWithParams("api/v1/user/AddFeatureAcceptDetail", params);
            String dataToSend = "";
            // Posts an empty body.
            String response = apiClient.post(queryParam, dataToSend);

            // ApiResponseType is built with Boolean.class to give Gson the generic target type.
            returnData = createGson().fromJson(response, new ApiResponseType(Boolean.class));

        } catch (Exception e) {
            Logger2.logException(e, "ApiManager", "featuredetail");
        }
        return returnData;
    }

    public final NewApiServerResponse<List<CountryFeature>> getCountryFeatures(String cc) {
        NewApiServerResponse<List<CountryFeature>> newApiServerResponse = new NewApiServerResponse<>();

        try {
            // The country code is appended to the URL as given.
            String queryParam = "api/v1/KYC/GetCountryFeature?countryCode=" + cc;
            String response = apiClient.getRequest(queryParam);
            Type returnListType = TypeToken.getParameterized(List.class, CountryFeature.class).getType();
            // A null reply, or one without data, returns the empty response object with its fields
            // unset rather than null; null comes back only after an exception, which is logged.
            if (null != response) {
                JSONObject json = new JSONObject(response);
                if (json.has("data")) {
                    newApiServerResponse.statusCode = json
                            .getInt("statusCode");
                    newApiServerResponse.statusDescription = json
                            .getString("statusDescription");
                    // data is read back as JSON text and parsed by Gson into the CountryFeature
                    // list.
                    newApiServerResponse.data = createGson()
                            .fromJson(json.getString("data"), returnListType);
                }
            }

            return newApiServerResponse;
        } catch (Exception e) {

            Logger2.logException(e, "ApiManager", "****************getCountryFeature:");

        }
        return null;
    }

    public final NewApiServerResponse<List<Balance>> getWalletBalance(String coinName) {
        NewApiServerResponse<List<Balance>> returnData = new NewApiServerResponse<>();
        try {
            ArrayMap<String, String> params = new ArrayMap<>();
            // The currency parameter is left out when coinName is null or empty, which sends the
            // bare path api/v1/wallet/balance.
            if (!TextUtils.isEmpty(coinName))
                params.put("currency", coinName);

            String path = buildUrlWithParams("api/v1/wallet/balance", params);
            String response = apiClient.get(path, "", "YOUR_API_SECRET");
            JSONObject json = new JSONObject(response);
            Type returnListType = new TypeToken<List<Balance>>() {
            }.getType();
            // Without a data key, statusCode and statusDescription are also left unset; exceptions
            // here are not logged and return null.
            if (json.has("data")) {
                returnData.data = createGson().fromJson(json.getString("data"), returnListType);
                returnData.statusCode = json.getInt("statusCode");
                returnData.statusDescription = json.getString("statusDescription");
            }
            return returnData;
        } catch (Exception ex) {
        } return null;
    }

    public final NewApiServerResponse<List<MyOrder>> getMyOrders(String tradePair, String orderStatus, String page, String limit) {
        NewApiServerResponse<List<MyOrder>> returnData = new NewApiServerResponse<>();
        String seceret_key = "YOUR_API_SECRET";
        try {
            // All four parameters are always sent; a null value turns into the text null in the
            // URL.
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("trade_pair", tradePair);
            params.put("status", orderStatus);
            params.put("page", page);
            params.put("limit", limit);

            String path = buildUrlWithParams("api/v1/orders", params);
            String response = apiClient.get(path, "", seceret_key);
            JSONObject json = new JSONObject(response);
            Type returnListType = new TypeToken<List<MyOrder>>() {
            }.getType();
            // Unlike getWalletBalance, data is read without a has check, so a reply that lacks it
            // throws and the method logs the exception and returns null.
            returnData.data = createGson().fromJson(json.getString("data"), returnListType);
            returnData.statusCode = json.getInt("statusCode");
            returnData.statusDescription = json.getString("statusDescription");
            return returnData;
        } catch (Exception e) {
            Logger2.logException(e, "ApiManager", "getMyOrdersType");
        } return null;
    }

    public final NewApiServerResponse getTradeHistory(int pageIndex, String tradePeriod, String tradeFrom,
                                                      String tradePair, String tradeSide, String tradeType, boolean isDownload) {
        NewApiServerResponse<List<OrdersTradeHistory>> returnData = new NewApiServerResponse<>();
        try {
            // tradePeriod is sent as startDate and tradeFrom as endDate.
            JSONObject json2 = new JSONObject();
            json2.put("startDate", tradePeriod);
            json2.put("endDate", tradeFrom);

            // Comma-separated filters become JSON arrays without trimming, e.g. "A,B" gives
            // ["A","B"] and "A, B" gives ["A"," B"]; an empty filter sends an empty array.
            if (!StringUtils.Companion.isEmpty(tradePair)) {
                json2.put("trade_pair", new JSONArray(Arrays.asList(tradePair.split(","))));
            } else {
                json2.put("trade_pair", new JSONArray());
            }

            if (!StringUtils.Companion.isEmpty(tradeSide)) {
                json2.put("side", new JSONArray(Arrays.asList(tradeSide.split(","))));
            } else {
                json2.put("side", new JSONArray());
            }

            if (!StringUtils.Companion.isEmpty(tradeType)) {
                json2.put("source", new JSONArray(Arrays.asList(tradeType.split(","))));
            } else {
                json2.put("source", new JSONArray());
            }

            json2.put("isDownload", isDownload);
            json2.put("pageIndex", pageIndex);
            // Page size is fixed at 20 items, and pageIndex picks the page.
            json2.put("limit", 20);

            String response = apiClient.post("api/v1/orders/tradeHistory", json2.toString());
            Type returnListType = TypeToken.getParameterized(List.class, OrdersTradeHistory.class).getType();
            JSONObject json = new JSONObject(response);
            // Without a data key, all three fields stay unset and the empty response object is
            // returned; exceptions are logged and return null.
            if (json.has("data")) {
                returnData.statusCode = json.getInt("statusCode");
                returnData.statusDescription = json.getString("statusDescription");
                returnData.data = createGson().fromJson(json.getString("data"), returnListType);
            }
            return returnData;
        } catch (Exception e) {
            Logger2.logException(e, "ApiManager", "tradeHistory");
        } return null;
    }

    /**
     * Side, order type and state are upper-cased. Trade-type labels are shortened, e.g.
     * "JalteRel,Exchange" becomes ["QT","EX"].
     */
    public final NewApiServerResponse getOpenOrders(String tradePeriod, String tradeFrom, String tradePair, String orderSide,
                                                    String tradeType, String orderType, String orderState, boolean isDownload, int pageIndex) {
        NewApiServerResponse<List<OpenOrders>> returnData = new NewApiServerResponse<>();
        try {
            JSONObject json2 = new JSONObject();
            json2.put("startDate", tradePeriod);
            json2.put("endDate", tradeFrom);

            if (!StringUtils.Companion.isEmpty(tradePair)) {
                json2.put("trade_pair", new JSONArray(Arrays.asList(tradePair.split(","))));
            } else {
                json2.put("trade_pair", new JSONArray());
            }

            if (!StringUtils.Companion.isEmpty(orderSide)) {
                String side2 = orderSide.toUpperCase();
                json2.put("side", new JSONArray(Arrays.asList(side2.split(","))));
            } else {
                json2.put("side", new JSONArray());
            }

            if (!StringUtils.Companion.isEmpty(tradeType)) {
                // JalteRel is replaced before Exchange, and labels that match neither pass through
                // unchanged.
                tradeType = tradeType.replace("JalteRel", "QT").replace("Exchange", "EX");
                json2.put("source", new JSONArray(Arrays.asList(tradeType.split(","))));
            } else {
                json2.put("source", new JSONArray());
            }

            if (!StringUtils.Companion.isEmpty(orderType)) {
                // Stop Loss Limit is replaced before upper-casing, so "Limit,Stop Loss Limit"
                // becomes ["LIMIT","STOPLOSS"].
                orderType = orderType.replace("Stop Loss Limit", "StopLoss").toUpperCase();
                json2.put("orderType", new JSONArray(Arrays.asList(orderType.split(","))));
            } else {
                json2.put("orderType", new JSONArray());
            }

            if (!StringUtils.Companion.isEmpty(orderState)) {
                String orderState2 = orderState.toUpperCase();
                json2.put("status", new JSONArray(Arrays.asList(orderState2.split(","))));
            } else {
                json2.put("status", new JSONArray());
            }

            json2.put("isDownload", isDownload);
            json2.put("pageIndex", pageIndex);
            json2.put("limit", 20);

            String response = apiClient.post("api/v1/orders/openorder", json2.toString());
            Type returnListType = TypeToken.getParameterized(List.class, OpenOrders.class).getType();
            JSONObject json = new JSONObject(response);
            // Handles the reply envelope the same way as getTradeHistory.
            if (json.has("data")) {
                returnData.statusCode = json.getInt("statusCode");
                returnData.statusDescription = json.getString("statusDescription");
                returnData.data = createGson().fromJson(json.getString("data"), returnListType);
            }
            return returnData;
        } catch (Exception e) {
            Logger2.logException(e, "ApiManager", "getOpenOrder");
        } return null;
    }

    public final NewApiServerResponse getOrderHistory(String tradePeriod, String tradeFrom, String tradePair, String orderSide,
                                                      String tradeType, String orderType, String orderState, boolean isDownload, int pageIndex) {
        NewApiServerResponse<List<OrderHistory>> returnData = new NewApiServerResponse<>();
        try {
            // Builds the same body as getOpenOrders but keeps the caller's case for side, order
            // type and status, so "Stop Loss Limit" becomes "StopLoss", not "STOPLOSS".
            JSONObject json2 = new JSONObject();
            json2.put("startDate", tradePeriod);
            json2.put("endDate", tradeFrom);

            if (!StringUtils.Companion.isEmpty(tradePair)) {
                json2.put("trade_pair", new JSONArray(Arrays.asList(tradePair.split(","))));
            } else {
                json2.put("trade_pair", new JSONArray());
            }

            if (!StringUtils.Companion.isEmpty(orderSide)) {
                String side2 = orderSide;
                json2.put("side", new JSONArray(Arrays.asList(side2.split(","))));
            } else {
                json2.put("side", new JSONArray());
            }

            if (!StringUtils.Companion.isEmpty(tradeType)) {
                tradeType = tradeType.replace("JalteRel", "QT").replace("Exchange", "EX");
                json2.put("source", new JSONArray(Arrays.asList(tradeType.split(","))));
            } else {
                json2.put("source", new JSONArray());
            }

            if (!StringUtils.Companion.isEmpty(orderType)) {
                orderType = orderType.replace("Stop Loss Limit", "StopLoss");
                json2.put("orderType", new JSONArray(Arrays.asList(orderType.split(","))));
            } else {
                json2.put("orderType", new JSONArray());
            }

            if (!StringUtils.Companion.isEmpty(orderState)) {
                json2.put("status", new JSONArray(Arrays.asList(orderState.split(","))));
            } else {
                json2.put("status", new JSONArray());
            }

            if (!orderState.isEmpty()) {
                json2.put("status", new JSONArray(Arrays.asList(orderState.split(","))));
            } else {
                json2.put("status", new JSONArray());
            }

            json2.put("isDownload", isDownload);
            json2.put("pageIndex", pageIndex);
            json2.put("limit", 20);

            String response = apiClient.post("api/v1/orders/orderHistory", json2.toString());
            Type returnListType = TypeToken.getParameterized(List.class, OrderHistory.class).getType();
            JSONObject json = new JSONObject(response);
            if (json.has("data")) {
                returnData.statusCode = json.getInt("statusCode");
                returnData.statusDescription = json.getString("statusDescription");
                returnData.data = createGson().fromJson(json.getString("data"), returnListType);
            }
            return returnData;
        } catch (Exception e) {
            Logger2.logException(e, "ApiManager", "orderHistory");
        } return null;
    }

    public final NewApiServerResponse<ReturnOrderSettlement> getOrderFills(String orderId) {
        NewApiServerResponse<ReturnOrderSettlement> returnData = new NewApiServerResponse<>();
        String seceret_key = "YOUR_API_SECRET";
        try {
            String dataToSend = "";
            // orderId goes into the path as given, e.g. 42 gives api/v1/orders/42/fills.
            String queryParam = "api/v1/orders/" + orderId + "/fills";

            String response = apiClient.get(queryParam, dataToSend, seceret_key);
            JSONObject json = new JSONObject(response);
            // data holds a single ReturnOrderSettlement object, not a list.
            Type returnListType = new TypeToken<ReturnOrderSettlement>() {
            }.getType();
            // data is read without a has check, so a reply that lacks it throws; exceptions are
            // not logged and return null.
            returnData.data = createGson().fromJson(json.getString("data"), returnListType);
            returnData.statusCode = json.getInt("statusCode");
            returnData.statusDescription = json.getString("statusDescription");
            return returnData;
        } catch (Exception e) { } return null;
    }

    public final NewApiServerResponse getOrder(String orderId, String tradeType) {
        try {
            new NewApiServerResponse();
            // Only Exchange, in any letter case, maps to EX; every other value, including an empty
            // string, maps to QT, and a null label throws, so the method returns null.
            tradeType = (tradeType.equalsIgnoreCase("Exchange")) ? "EX" : "QT";
            String dataToSend = "";
            // e.g. orderId 42 with Exchange gives api/v1/orders/42?Source=EX.
            String queryParam = "api/v1/orders/" + orderId + "?Source=" + tradeType;

            String apiSecret = PreferenceStore.getString("prefapisecret");
            // Sent through sendUpdateRequest with an empty body and the stored API secret.
            String response = apiClient.sendUpdateRequest(queryParam, dataToSend, apiSecret);
            // Parsed into the raw NewApiServerResponse type, so Gson is given no model type for
            // data.
            return createGson().fromJson(response, NewApiServerResponse.class);
        } catch (Exception e) { } return null;
    }

}
