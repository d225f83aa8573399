/*
 * Either changes the user's PIN (operation 0) or verifies a PIN for a given request type (any
 * other operation). It returns a ReturnChangePin or a VerifyPinByRequestType that is never null.
 * Both paths refuse to send anything when the phone hash or authentication is invalid. Both
 * encrypt PIN values with the stored API secret before posting, and both log and then swallow any
 * exception. The four string fields carry different parameters depending on the operation, so
 * constructing a call means filling them in the order the chosen branch reads them.
 */
package apicalls;

import android.util.ArrayMap;
import android.util.Log;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import app.crypto.AppUtils;
import app.prefs.PreferenceStore;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnChangePin;
import ralrevik.application.data.remote.apimanager.responses.exchange.VerifyPinByRequestType;

public final class PinChangeOrVerifyCall implements Callable {

    public final int operation;

    public final String pin;

    public final String requestType;

    public final String requestTypeGuid;

    public final String currency;

    /**
     * Parameter order differs from field order: pin comes first and operation second.
     */
    public PinChangeOrVerifyCall(String pin, int operation, String requestType, String requestTypeGuid, String currency) {
        this.operation = operation;
        this.pin = pin;
        this.requestType = requestType;
        this.requestTypeGuid = requestTypeGuid;
        this.currency = currency;
    }

    @Override
    public final Object call() {
        int operation = this.operation;
        String currency = this.currency;
        String requestTypeGuid = this.requestTypeGuid;
        String requestType = this.requestType;
        String pin = this.pin;
        // Only 0 selects a PIN change; every other value, including negatives, verifies a PIN.
        switch (operation) {
            case 0: {
                ReturnChangePin returnChangePin = null;
                ApiManager apiManager = ApiManager.getInstance();
                apiManager.getClass();
                ReturnChangePin response = new ReturnChangePin();
                try {
                    // Phone hash is checked before authentication, and either failure returns the
                    // pre-built response with only that code, without a network call.
                    if (ApiManager.isPhoneHashInvalid()) {
                        response.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                        returnChangePin = response;
                    } else if (ApiManager.isAuthInvalid()) {
                        response.returncode = ApiResultCode.InvalidAuthentication.getValue();
                        returnChangePin = response;
                    } else {
                        ArrayMap<String, String> postParams = new ArrayMap<>();
                        // For a PIN change the fields are reused: pin is sent as verificationId,
                        // requestType as verificationCompleteToken, requestTypeGuid as the old PIN
                        // and currency as the new PIN.
                        postParams.put("verificationId", pin);
                        postParams.put("verificationCompleteToken", requestType);
                        // The old and new values are both encrypted with the current value of
                        // prefapisecret before they enter the form.
                        postParams.put("oldpin", AppUtils.encryptValue(requestTypeGuid, PreferenceStore.getString("prefapisecret")));
                        postParams.put("newpin", AppUtils.encryptValue(currency, PreferenceStore.getString("prefapisecret")));

                        String postBody = ApiManager.buildQueryString(postParams);
                        String responseData = apiManager.httpRequester.callApi(Boolean.FALSE, "api/v1/changepin", postBody, PreferenceStore.getString("prefapisecret"));

                        Gson gson = ApiManager.createGson();
                        returnChangePin = gson.fromJson(responseData, ReturnChangePin.class);
                    }
                } catch (Exception e) {
                    // Logged failures still end in the default-error object below, so callers see
                    // an error code rather than an exception.
                    Log.e("PinChangeOrVerifyCall", "Change PIN request failed", e);
                }

                // Also covers a null from Gson when the body is empty.
                if (returnChangePin == null) {
                    returnChangePin = new ReturnChangePin();
                    returnChangePin.initWithDefaultError();
                }

                return (Object) returnChangePin;
            }
            default: {
                VerifyPinByRequestType returnChangepin = null;
                ApiManager apiManager = ApiManager.getInstance();
                apiManager.getClass();
                VerifyPinByRequestType response = new VerifyPinByRequestType();
                try {
                    if (ApiManager.isPhoneHashInvalid()) {
                        response.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                        returnChangepin = response;
                    } else if (ApiManager.isAuthInvalid()) {
                        response.returncode = ApiResultCode.InvalidAuthentication.getValue();
                        returnChangepin = response;
                    } else {
                        ArrayMap<String, String> postParams = new ArrayMap<>();
                        // Only the PIN is encrypted here; request type, request GUID and currency
                        // are posted as given.
                        postParams.put("pin", AppUtils.encryptValue(pin, PreferenceStore.getString("prefapisecret")));
                        postParams.put("requestType", requestType);
                        postParams.put("requesttypeGUID", requestTypeGuid);
                        postParams.put("currency", currency);

                        String postBody = ApiManager.buildQueryString(postParams);
                        String responseData = apiManager.httpRequester.callApi(Boolean.FALSE, "api/v1/verifypinbyrequesttype", postBody, PreferenceStore.getString("prefapisecret"));

                        Gson gson = ApiManager.createGson();
                        // Gson yields null for an empty body, which the fallback below turns into
                        // a default error.
                        returnChangepin = gson.fromJson(responseData, VerifyPinByRequestType.class);
                    }
                } catch (Exception e) {
                    Log.e("PinChangeOrVerifyCall", "Verify PIN request failed", e);
                }

                if (returnChangepin == null) {
                    returnChangepin = new VerifyPinByRequestType();
                    returnChangepin.initWithDefaultError();
                }

                return (Object) returnChangepin;
            }
        }
    }
}
