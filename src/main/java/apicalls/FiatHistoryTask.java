/*
 * Fetches one page of fiat transaction history, optionally filtered by currency and payment type,
 * and returns the parsed response or a default error. A pre-built response carries the status code
 * when the phone hash or auth check fails, so no request is sent in that case.
 */
package apicalls;

import android.util.ArrayMap;

import java.util.concurrent.Callable;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import app.prefs.PreferenceStore;
import text.StringUtils;
import app.wallet.transfer.ResponseFactory;
import app.util2.RequestUtils;

public final class FiatHistoryTask
        implements Callable {


    public final String currencyCode;

    /**
     * pageNumber and pageSize are always sent; paymentType is sent only when it is not -1.
     */
    public final int pageNumber,pageSize,paymentType;

    public FiatHistoryTask(String currencyCode, int pageNumber, int pageSize, int paymentType) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.paymentType = paymentType;
        this.currencyCode = currencyCode;
    }


    @Override
    public final Object call() {
        String type;

        int pageNumber = this.pageNumber;
        int pageSize = this.pageSize;
        int paymentType = this.paymentType;
        String currencyCode = this.currencyCode;

        ApiManager apiManager = ApiManager.getInstance();
        NewApiServerResponse response = ResponseFactory.createResponse(apiManager);

        try {
            if (ApiManager.isPhoneHashInvalid()) {
                response.statusCode = ApiResultCode.InvalidPhoneHash.getValue();
            } else if (ApiManager.isAuthInvalid()) {
                response.statusCode = ApiResultCode.InvalidAuthentication.getValue();
            } else {
                ArrayMap<String, String> parameterMap = new ArrayMap<>();
                // Keys go out exactly as spelled, including lowercase "pagesize"; changing the
                // case changes the request.
                parameterMap.put("pageNumber", "" + pageNumber);
                parameterMap.put("pagesize", "" + pageSize);
                // Null or empty currencyCode leaves the key out; with pageNumber 1, pageSize 20,
                // paymentType -1 and an empty currency, only pageNumber and pagesize are sent.
                if (!StringUtils.isEmpty(currencyCode)) {
                    parameterMap.put("currencyCode", "" + currencyCode);
                }
                // -1 means no payment type filter
                if (paymentType != -1) {
                    parameterMap.put("paymentType", "" + paymentType);
                }
                // The parameters are built into the path itself, so the get call below receives an
                // empty query string.
                String path = ApiManager.buildUrlWithParams("api/v1/history/fiat", parameterMap);
                String apiSecret = PreferenceStore.getString("prefapisecret");
                type = apiManager.apiClient.get(path, "", apiSecret);
                response = ApiManager.createGson().fromJson(type, NewApiServerResponse.class);
            }
        } catch (Exception e) {
            // Any failure becomes null, and the return below maps it to the default error.
            response = null;
        }

        return response == null ? RequestUtils.createDefaultErrorResponse() : response;
    }
}
