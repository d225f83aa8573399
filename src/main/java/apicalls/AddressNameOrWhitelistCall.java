/*
 * Runs one of three jobs chosen by the operation code and returns the result as an Object from
 * call(). Operation 0 posts a label for an address under the selected coin. Operation 1 asks for
 * the status of a whitelist address request. Any other code serializes a client report to bytes.
 * The meaning of the two Object arguments depends on the operation, so callers must pair them with
 * the code and cast the result to the matching type. The two API branches share ApiManager's
 * singleton, its session checks, the stored API secret and Gson, and they swallow network and
 * parse failures; the serialization branch lets IOException escape.
 */
package apicalls;

import android.util.ArrayMap;

import com.google.gson.Gson;

import io.sentry.ISerializer;
import io.sentry.clientreport.ClientReport;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.concurrent.Callable;

import app.prefs.PreferenceStore;
import ralrevik.application.data.managers.CoinManager;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnSetReceiveAddressName;
import ralrevik.application.data.remote.apimanager.responses.WhiteListAddressStatus;

public final class AddressNameOrWhitelistCall implements Callable {

    /**
     * Holds the address string for operation 0, the request GUID for operation 1, or the
     * ISerializer for any other operation.
     */
    public final Object firstArgument;

    /**
     * Holds the label for operation 0, the currency code for operation 1, or the ClientReport to
     * serialize for any other operation.
     */
    public final Object secondArgument;

    /**
     * Selects the branch in call(); only 0 and 1 reach the network, and every other value,
     * including negatives, takes the serialization path.
     */
    public final int operation;

    public AddressNameOrWhitelistCall(int operation, Object firstArgument, Object secondArgument) {
        this.operation = operation;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final Object call() throws IOException {
        int operation = this.operation;
        Object secondArgument = this.secondArgument;
        Object firstArgument = this.firstArgument;
        switch (operation) {
            case 0: {
                // These casts sit outside the try block, so a mismatched argument type throws
                // ClassCastException out of call() instead of becoming a default error.
                String address = (String) firstArgument;
                String name = (String) secondArgument;
                ReturnSetReceiveAddressName returnSetReceiveAddressName = null;
                ApiManager apiManager = ApiManager.getInstance();
                // Throws NullPointerException here if getInstance returned null, before any
                // request is built.
                apiManager.getClass();
                ReturnSetReceiveAddressName response = new ReturnSetReceiveAddressName();
                try {
                    // Phone-hash validity is checked before authentication. Either failure returns
                    // the pre-built response carrying only that result code, and no request is
                    // sent.
                    if (ApiManager.isPhoneHashInvalid()) {
                        response.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                        returnSetReceiveAddressName = response;
                    } else if (ApiManager.isAuthInvalid()) {
                        response.returncode = ApiResultCode.InvalidAuthentication.getValue();
                        returnSetReceiveAddressName = response;
                    } else {
                        ArrayMap<String, String> postParams = new ArrayMap<>();
                        postParams.put("bitcoinaddress", address);
                        postParams.put("name", name);
                        CoinManager.getInstance();
                        // The currency code is read from whichever coin CoinManager has selected
                        // when the task runs, not when it was constructed.
                        postParams.put("virtualCurrencyCode", CoinManager.getInstance().getSelectedCoin().getCurrencySymbol());
                        String postBody = ApiManager.buildQueryString(postParams);
                        // Boolean.FALSE goes in callApi's first argument and the permanent secret
                        // prefapisecret is passed with the request.
                        String responseData = apiManager.httpRequester.callApi(Boolean.FALSE, "api/v1/setaddresslable", postBody, PreferenceStore.getString("prefapisecret"));

                        Gson gson = ApiManager.createGson();
                        // Gson returns null for a null or empty body. That case, like any
                        // exception swallowed below, falls through to the default-error object.
                        returnSetReceiveAddressName = gson.fromJson(responseData, ReturnSetReceiveAddressName.class);
                    }
                } catch (Exception e) {

                }

                // Makes the result non-null: the caller gets a ReturnSetReceiveAddressName in its
                // default error state when nothing usable came back.
                if (returnSetReceiveAddressName == null) {
                    returnSetReceiveAddressName = new ReturnSetReceiveAddressName();
                    returnSetReceiveAddressName.initWithDefaultError();
                }

                return returnSetReceiveAddressName;
            }
            case 1: {
                String guid = (String) firstArgument;
                String currency = (String) secondArgument;
                WhiteListAddressStatus whiteListAddressStatus = null;
                ApiManager apiManager = ApiManager.getInstance();
                apiManager.getClass();
                WhiteListAddressStatus response = new WhiteListAddressStatus();
                try {
                    // Same local refusal order as the label branch: phone hash first, then
                    // authentication, with no network call on either.
                    if (ApiManager.isPhoneHashInvalid()) {
                        response.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                        whiteListAddressStatus = response;
                    } else if (ApiManager.isAuthInvalid()) {
                        response.returncode = ApiResultCode.InvalidAuthentication.getValue();
                        whiteListAddressStatus = response;
                    } else {
                        ArrayMap<String, String> postParams = new ArrayMap<>();
                        postParams.put("addressGUID", guid);
                        postParams.put("currency", currency);
                        String postData = ApiManager.buildQueryString(postParams);
                        // Only the GUID and currency are form-encoded; no coin selection is read
                        // in this branch.
                        String responseData = apiManager.httpRequester.callApi(Boolean.FALSE, "api/v1/getwhitelistaddreesrequeststatus", postData, PreferenceStore.getString("prefapisecret"));

                        Gson gson = ApiManager.createGson();
                        whiteListAddressStatus = gson.fromJson(responseData, WhiteListAddressStatus.class);
                    }
                } catch (Exception e) {

                }

                // Covers swallowed exceptions and empty bodies alike, so callers always receive a
                // WhiteListAddressStatus.
                if (whiteListAddressStatus == null) {
                    whiteListAddressStatus = new WhiteListAddressStatus();
                    whiteListAddressStatus.initWithDefaultError();
                }

                return whiteListAddressStatus;
            }
            default: {
                // Serializes the report with the given serializer into a byte array
                ISerializer serializer = (ISerializer) firstArgument;
                ClientReport report = (ClientReport) secondArgument;
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                // Try-with-resources closes both streams. An IOException from serialize or from
                // closing propagates out of call(), which is why call() declares it.
                try (ByteArrayOutputStream stream = new ByteArrayOutputStream(); BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream,
                        java.nio.charset.StandardCharsets.UTF_8))) {
                    serializer.serialize(report, writer);
                    return stream.toByteArray();
                }
            }
        }
    }
}
