/*
 * Saves a sending address with its label, beneficiary name and exchange name under the currently
 * selected coin. It returns a ReturnBitcoinAddress that is never null. The call is refused locally
 * with a result code when the phone hash or authentication is invalid. Otherwise the values are
 * form-encoded and posted with the stored API secret, and failures are logged and turned into a
 * default error.
 */
package apicalls;

import android.util.ArrayMap;
import android.util.Log;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import app.prefs.PreferenceStore;
import ralrevik.application.data.managers.CoinManager;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnBitcoinAddress;

public final class SaveSendingAddressCall implements Callable {

    public final String bitcoinAddress;

    public final String name;

    public final String beneficiaryName;

    public final String exchangeName;

    public SaveSendingAddressCall(String bitcoinAddress, String name, String beneficiaryName, String exchangeName) {
        this.bitcoinAddress = bitcoinAddress;
        this.name = name;
        this.beneficiaryName = beneficiaryName;
        this.exchangeName = exchangeName;
    }

    @Override
    public final Object call() {
        String bitcoinAddress = this.bitcoinAddress;
        String name = this.name;
        String beneficiaryName = this.beneficiaryName;
        String exchangeName = this.exchangeName;
        ReturnBitcoinAddress returnBitcoinAddress = null;
        ApiManager apiManager = ApiManager.getInstance();
        apiManager.getClass();
        // Pre-built so the two local refusals can return it carrying just their result code.
        ReturnBitcoinAddress response = new ReturnBitcoinAddress();
        try {
            if (ApiManager.isPhoneHashInvalid()) {
                response.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                returnBitcoinAddress = response;
            } else if (ApiManager.isAuthInvalid()) {
                response.returncode = ApiResultCode.InvalidAuthentication.getValue();
                returnBitcoinAddress = response;
            } else {
                ArrayMap<String, String> postParams = new ArrayMap<>();
                postParams.put("bitcoinaddress", bitcoinAddress);
                postParams.put("name", name);
                CoinManager.getInstance();
                // The currency is read from CoinManager when the task runs, not at construction,
                // so the coin selected at that moment is the one sent.
                postParams.put("currency", CoinManager.getInstance().getSelectedCoin().getCurrencySymbol());
                postParams.put("BeneName", beneficiaryName);
                postParams.put("ExchangeName", exchangeName);
                String postBody = ApiManager.buildQueryString(postParams);
                // Parameters are posted as given, with no encryption step, under the permanent
                // secret prefapisecret.
                String responseData = apiManager.httpRequester.callApi(Boolean.FALSE, "api/v1/savesendingaddress", postBody, PreferenceStore.getString("prefapisecret"));

                Gson gson = ApiManager.createGson();
                returnBitcoinAddress = gson.fromJson(responseData, ReturnBitcoinAddress.class);
            }
        } catch (Exception e) {
            // The exception is logged and dropped; the fallback below gives callers a default
            // error instead.
            Log.e("SaveSendingAddressCall", "Saving sending address failed", e);
        }

        // Also covers a null from Gson when the response body is empty.
        if (returnBitcoinAddress == null) {
            returnBitcoinAddress = new ReturnBitcoinAddress();
            returnBitcoinAddress.initWithDefaultError();
        }

        return returnBitcoinAddress;
    }
}
