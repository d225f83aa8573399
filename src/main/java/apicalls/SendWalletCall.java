/*
 * Sends an amount of the selected coin to a crypto address as a JSON post. It returns a
 * NewApiServerResponse whose payload is read as TransactionDetail and is never null. No local
 * phone-hash or authentication check runs here. Every failure, from number parsing through the
 * network to Gson, is silently replaced by the shared default error.
 */
package apicalls;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import app.util2.RequestUtils;
import ralrevik.application.data.managers.CoinManager;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponseType;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.TransactionDetail;

public final class SendWalletCall implements Callable {

    public final String cryptoAddress;

    public final String amount;

    public final String notes;

    public final String pin;

    public final String verificationRequestId;

    public final boolean isViaTravelRule;

    public final boolean isSelfWallet;

    public SendWalletCall(String cryptoAddress, String amount, String notes, String pin, String verificationRequestId, boolean isViaTravelRule, boolean isSelfWallet) {
        this.cryptoAddress = cryptoAddress;
        this.amount = amount;
        this.notes = notes;
        this.pin = pin;
        this.verificationRequestId = verificationRequestId;
        this.isViaTravelRule = isViaTravelRule;
        this.isSelfWallet = isSelfWallet;
    }

    @Override
    public final Object call() {
        String cryptoAddress = this.cryptoAddress;
        String amount = this.amount;
        String notes = this.notes;
        String pin = this.pin;
        String verificationRequestId = this.verificationRequestId;
        boolean isViaTravelRule = this.isViaTravelRule;
        boolean isSelfWallet = this.isSelfWallet;

        NewApiServerResponse returnResponse = null;
        ApiManager apiManager = ApiManager.getInstance();
        apiManager.getClass();
        try {
            JSONObject json = new JSONObject();
            json.put("CryptoAddress", cryptoAddress);
            // amount must parse as a Java double: "0.5" becomes 0.5, while null or "abc" throws
            // and yields the default error; JSONObject also rejects NaN and infinite values with
            // JSONException.
            json.put("amount", Double.valueOf(amount));
            CoinManager.getInstance();
            // The currency comes from the coin selected when the task runs.
            json.put("currency", CoinManager.getInstance().getSelectedCoin().getCurrencySymbol());
            json.put("pin", pin);
            json.put("notes", notes);
            // The key spelling verifcationRequestId is what the request carries; changing it
            // changes the field name sent.
            json.put("verifcationRequestId", verificationRequestId);
            json.put("IsViaTravelRule", isViaTravelRule);
            json.put("isSelfWallet", isSelfWallet);
            if (!TextUtils.isEmpty(verificationRequestId)) {
                json.put("verifcationRequestId", verificationRequestId);
            }
            // The JSON text is posted through apiClient, so no form encoding or explicit secret
            // argument is involved here.
            String responseData = apiManager.apiClient.post("api/v1/wallet/send", json.toString());

            Gson gson = ApiManager.createGson();
            Type type = new ApiResponseType(TransactionDetail.class);
            returnResponse = gson.fromJson(responseData, type);
        } catch (Exception e) {
        }

        // Gson gives null for an empty body; that and any swallowed exception produce the default
        // error.
        if (returnResponse == null) {
            returnResponse = RequestUtils.createDefaultErrorResponse();
        }

        return returnResponse;
    }
}
