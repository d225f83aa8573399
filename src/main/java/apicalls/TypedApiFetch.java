/*
 * Runs one of six fetches chosen by type and always returns a non-null response. Types 0 through 4
 * are SMS verification, country list, trade pairs, instant trade pairs and coin settings. Any
 * other type syncs the receive address list for the selected coin. The country list and trade
 * pairs use public endpoints. Instant pairs and coin settings go through apiClient, parsing the
 * data member into a typed list with Gson. The address sync is signed with the stored secret after
 * the phone hash and auth checks.
 */
package apicalls;

import android.util.ArrayMap;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import logging.Logger2;
import app.wallet.transfer.ResponseFactory;
import app.prefs.PreferenceStore;
import app.util2.RequestUtils;
import ralrevik.application.data.local.database.model.CountryListModel;
import ralrevik.application.data.managers.CoinManager;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.ReturnRequestSMSVerification;
import ralrevik.application.data.remote.apimanager.responses.ReturnReceiveAddressList;
import ralrevik.application.data.remote.apimanager.responses.exchange.ReturnTradePair;
import ralrevik.application.ui.main.ui.instant.models.CoinSetting;
import ralrevik.application.ui.main.ui.instant.models.InstantTradePair;

public final class TypedApiFetch implements Callable {

    public final int type;

    public TypedApiFetch(int type) {
        this.type = type;
    }

    @Override
    public final Object call() {
        int type = this.type;
        if (type == 0) {
            // requestSmsVerification does its own request handling; only a null result is replaced
            // here.
            ApiResponse result = ApiManager.getInstance().requestSmsVerification();
            if (result == null) {
                result = new ReturnRequestSMSVerification();
                result.initWithDefaultError();
            }
            return result;
        }
        if (type == 1) {
            ApiManager manager = ApiManager.getInstance();
            CountryListModel model = null;
            try {
                // The public endpoint needs no secret or session.
                String json = manager.httpRequester.callPublicApi("api/v1/configuration/countrylist");
                model = ApiManager.createGson().fromJson(json, CountryListModel.class);
            } catch (Exception ignored) {}
            if (model == null) {
                model = new CountryListModel();
                model.initWithDefaultError();
            }
            return model;
        }
        if (type == 2) {
            ApiManager manager = ApiManager.getInstance();
            ReturnTradePair result = null;
            try {
                // The query uses the three-letter country code from preferences, while types 3 and
                // 4 use the two-letter ISO code.
                String json = manager.httpRequester.callPublicApi("api/v1/tradepairs?countrycode=" + PreferenceStore.getString("prefCountryThreeLaterCode"));
                result = ApiManager.createGson().fromJson(json, ReturnTradePair.class);
            } catch (Exception ignored) {}
            if (result == null) {
                result = new ReturnTradePair();
                result.initWithDefaultError();
            }
            return result;
        }
        if (type == 3) {
            ApiManager manager = ApiManager.getInstance();
            // The shell from ResponseFactory is returned even when the JSON has no data member,
            // with its fields left unset.
            NewApiServerResponse result = ResponseFactory.createResponse(manager);
            NewApiServerResponse output = null;
            try {
                String country = CountryManager.getInstance().getConfigHolder().getTalleVik().getTwoLetterIsoCode();
                String json = manager.apiClient.getRequest("api/v1/instantcoins/" + country);
                JSONObject obj = new JSONObject(json);
                // The TypeToken builds List<InstantTradePair> at runtime so Gson can fill a
                // generic list.
                Type collectionType = TypeToken.getParameterized(List.class, InstantTradePair.class).getType();
                if (obj.has("data")) {
                    // The data member is read as text and parsed again with Gson into the typed
                    // list.
                    result.data = ApiManager.createGson().fromJson(obj.getString("data"), collectionType);
                    // A missing statusCode or statusDescription throws here, and the catch turns
                    // that into the default error.
                    result.statusCode = obj.getInt("statusCode");
                    result.statusDescription = obj.getString("statusDescription");
                }
                output = result;
            } catch (Exception e) {
                Logger2.logException(e, "ApiManager", "getInstantTradePairList");
            }
            // Output is set only after parsing succeeds, so any exception returns the generic
            // error response.
            return output == null ? RequestUtils.createDefaultErrorResponse() : output;
        }
        if (type == 4) {
            ApiManager manager = ApiManager.getInstance();
            NewApiServerResponse result = ResponseFactory.createResponse(manager);
            NewApiServerResponse output = null;
            try {
                String country = CountryManager.getInstance().getConfigHolder().getTalleVik().getTwoLetterIsoCode();
                // Same flow as type 3, but fetching the coin setting endpoint for the current
                // country.
                String json = manager.apiClient.getRequest("api/v1/coinsetting/" + country);
                JSONObject obj = new JSONObject(json);
                // The element type is CoinSetting, so data parses into List<CoinSetting>.
                Type collectionType = TypeToken.getParameterized(List.class, CoinSetting.class).getType();
                if (obj.has("data")) {
                    result.data = ApiManager.createGson().fromJson(obj.getString("data"), collectionType);
                    result.statusCode = obj.getInt("statusCode");
                    result.statusDescription = obj.getString("statusDescription");
                }
                output = result;
            } catch (Exception e) {
                Logger2.logException(e, "ApiManager", "getCoinSettingList");
            }
            return output == null ? RequestUtils.createDefaultErrorResponse() : output;
        }
        // Every type above 4 or below 0 falls through to the receive address sync.
        ApiManager manager = ApiManager.getInstance();
        ReturnReceiveAddressList result = null;
        ApiResponse fallback = new ReturnReceiveAddressList();
        try {
            if (ApiManager.isPhoneHashInvalid()) {
                fallback.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                // fallback is typed as ApiResponse but built as ReturnReceiveAddressList, so this
                // cast holds.
                result = (ReturnReceiveAddressList) fallback;
            } else if (ApiManager.isAuthInvalid()) {
                fallback.returncode = ApiResultCode.InvalidAuthentication.getValue();
                result = (ReturnReceiveAddressList) fallback;
            } else {
                ArrayMap<String, String> map = new ArrayMap<>();
                // The currency comes from the coin selected in CoinManager, so this request
                // depends on that selection when it runs.
                map.put("currency", CoinManager.getInstance().getSelectedCoin().getCurrencySymbol());
                String query = ApiManager.buildQueryString(map);
                String json = manager.httpRequester.callApi(Boolean.FALSE, "api/v1/syncsendbitcoinaddress", query, PreferenceStore.getString("prefapisecret"));
                result = ApiManager.createGson().fromJson(json, ReturnReceiveAddressList.class);
            }
        } catch (Exception ignored) {}
        // A swallowed exception or a null parse becomes a default-error ReturnReceiveAddressList.
        if (result == null) {
            result = new ReturnReceiveAddressList();
            result.initWithDefaultError();
        }
        return result;
    }
}
