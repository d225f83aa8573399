/*
 * Bundles four unrelated deferred operations behind one Callable, choosing the branch from the
 * operation number fixed at construction. The Context constructor always selects the Lottie asset
 * branch. The four-string constructor lets the caller pick the number and stores a String as
 * argument, which branches 0 to 2 read. The three network branches build parameters, call the
 * server through ApiManager and parse the JSON with Gson, returning a default error object instead
 * of null.
 */
package apicalls;

import android.content.Context;
import android.util.ArrayMap;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import app.crypto.AppUtils;
import app.prefs.PreferenceStore;
import com.airbnb.lottie.LottieCompositionFactory;
import app.util2.RequestUtils;
import app.wallet.transfer.ResponseFactory;
import ralrevik.application.data.models.TradeFees;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResponseType;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.DeleteAlertResponse;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.ReturnSetupPin;

/**
 * The operation selects the action: 0 logs analytics, 1 deletes a rate alert, 2 sets up a PIN, and
 * any other value calls LottieCompositionFactory.fromAssetSync. The runtime type of argument depends on the
 * operation.
 */
public final class MultiOperationCall implements Callable {

    /**
     * Selects the branch in call(); only 0, 1 and 2 have their own cases.
     */
    public final int operation;
    /**
     * Holds a Context for the default branch or a String for branches 0 to 2; call() casts it to
     * the type its branch expects.
     */
    public final Object argument;
    public final String first;
    public final String second;
    
    public MultiOperationCall(Context argument, String first, String second) {
        // Fixing operation at 3 sends call() to the default branch. That branch loads a Lottie
        // composition from the asset named by first, with second passed as its cache key.
        this.operation = 3;
        this.argument = argument;
        this.first = first;
        this.second = second;
    }

    public MultiOperationCall(String first, String second, String value, int operation) {
        this.operation = operation;
        this.first = first;
        this.second = second;
        this.argument = value;
    }    

    @Override
    public Object call() {
        int operation = this.operation;
        Object argument = this.argument;
        String second = this.second;
        String first = this.first;
        NewApiServerResponse response2 = null;
        switch (operation) {
            case 0:
                // Analytics branch: first is the platform, second the third-party app name and
                // argument the unique identifier, all posted as a JSON body with no phone-hash or
                // authentication check beforehand.
                String identifier = (String) argument;
                ApiManager instance = ApiManager.getInstance();
                NewApiServerResponse response = new NewApiServerResponse();
                try {
                    ArrayMap<String, String> parameters = new ArrayMap<>();
                    parameters.put("Platform", first);
                    parameters.put("ThirdPartyAppNAme", second);
                    parameters.put("UniqueIdentifier", identifier);
                    String json = ApiManager.toJsonString(parameters);
                    String jsonString = instance.apiClient.post("api/v1/analytics/log", json);
                    Type type = new ApiResponseType(TradeFees.class);
          
                    response = ApiManager.createGson().fromJson(jsonString, type);
                } catch (Exception xe) {
                    // Errors are logged and then turned into the default error response.
                    logging.Logger2.logError(xe,"ApiManager", "setAnalyticsLog");
                    response = null;
                }
                return (response == null) ? RequestUtils.createDefaultErrorResponse() : response;
            case 1:
                String rateType = (String) argument;
                ApiManager instance2 = ApiManager.getInstance();
                // Starting from the factory-made response lets either failed check set statusCode
                // on it and return it without a request.
                response2 = ResponseFactory.createResponse(instance2);
                try {
                    if (ApiManager.isPhoneHashInvalid()) {
                        response2.statusCode = ApiResultCode.InvalidPhoneHash.getValue();
                    } else if(ApiManager.isAuthInvalid()){
                        response2.statusCode = ApiResultCode.InvalidAuthentication.getValue();
                    } else {
                        ArrayMap<String, String> parameters2 = new ArrayMap<>();
                        parameters2.put("Rate", second);
                        parameters2.put("RateType", rateType);
                        String json2 = ApiManager.toJsonString(parameters2);
                        // Delete branch: first becomes the path suffix, second goes in the body as
                        // Rate and argument as RateType. For example, first 42 posts to
                        // api/v1/ratealert/delete/42.
                        String url = "api/v1/ratealert/delete/" + first;
                        String jsonString2 = instance2.apiClient.post(url, json2);
                        Type type2 = new ApiResponseType(DeleteAlertResponse.class);
                       
                        response2 = ApiManager.createGson().fromJson(jsonString2, type2);
                    }
                } catch (Exception xe2) {
                    logging.Logger2.logError(xe2,"ApiManager", "****************deleteRateAlert:");
                    response2 = null;
                }
                return (response2 == null) ? RequestUtils.createDefaultErrorResponse() : response2;
            case 2:
                String pin = (String) argument;
                ApiManager instance3 = ApiManager.getInstance();
                ApiResponse apiResponse = new ReturnSetupPin();
                try {
                    // Setup-PIN branch: the second check is on the temporary authentication rather
                    // than the normal one. Both the PIN encryption and the request secret come
                    // from prefTempApiSecret.
                    if (ApiManager.isPhoneHashInvalid()) {
                        apiResponse.returncode = ApiResultCode.InvalidPhoneHash.getValue();
                    } else if(ApiManager.isTempAuthInvalid()){
                        apiResponse.returncode = ApiResultCode.InvalidAuthentication.getValue();
                    } else {
                        ArrayMap<String, String> parameters3 = new ArrayMap<>();
                        // first and second are sent as the verification id and the
                        // verification-complete token.
                        parameters3.put("verificationId", first);
                        parameters3.put("verificationCompleteToken", second);
                        parameters3.put("pin", AppUtils.encryptValue(pin, PreferenceStore.getString("prefTempApiSecret")));
                        String param = ApiManager.buildQueryString(parameters3);
                        String url2 = "api/v1/setuppin";
                        String secret = PreferenceStore.getString("prefTempApiSecret");
                        String jsonString3 = 
                                instance3.httpRequester.callApi(true, url2, param, secret);
                        apiResponse = ApiManager.createGson().fromJson(jsonString3,
                                ReturnSetupPin.class);
                    }
                } catch (Exception xe3) {
                    // Failures here are not logged. The null triggers the ReturnSetupPin default
                    // error below, so the caller still gets the PIN-setup response type.
                    apiResponse = null;
                }
                if (apiResponse == null) {
                    apiResponse = new ReturnSetupPin();
                    apiResponse.initWithDefaultError();
                }
                return apiResponse;
            default:
                // Any operation other than 0, 1 or 2 ends here and returns Lottie's synchronous
                // result instead of a server response.
                return LottieCompositionFactory.fromAssetSync((Context)argument, first, second);
        }

    }
}
