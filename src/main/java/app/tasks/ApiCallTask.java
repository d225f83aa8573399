/*
 * Runs one of three blocking operations, chosen by the type given at construction, so the work can
 * be handed to an executor as a Callable. Type 0 parses a Lottie composition from the first
 * string, using the second as its cache key. Type 1 sets the outgoing transaction restriction
 * through the remote API. Any other type requests an auth token. Both API paths replace a null or
 * failed result with a default-error response, so they never return null.
 */
package app.tasks;

import android.util.ArrayMap;

import app.crypto.AppUtils;
import com.airbnb.lottie.LottieCompositionFactory;
import app.prefs.PreferenceStore;
import text.StringUtils;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.ApiManager3;
import ralrevik.application.data.remote.apimanager.responses.ReturnOutgoingTransactionStatus;

public final class ApiCallTask implements Callable {

   public final int type;
   public final String first;
   public final String second;

   public ApiCallTask(String first, String second, int type) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object call() {
      // The fields are copied into locals, and their meaning depends on the type: for type 1,
      // first is the restriction value and second is the optional pin.
      int i = this.type;
      String str = this.second;
      String str2 = this.first;
      if (i == 0) {
         return LottieCompositionFactory.fromJsonStringSync(str2, str);
      } else if (i == 1) {
         ApiManager instance = ApiManager.getInstance();
         instance.getClass();
         ApiResponse apiResponse = new ReturnOutgoingTransactionStatus();
         try {
            // These local checks run before any network call. If one fails, the response keeps
            // only the return code taken from the matching ApiResultCode.
            if (ApiManager.isPhoneHashInvalid()) {
               apiResponse.returncode = ApiResultCode.InvalidPhoneHash.getValue();
            } else if (ApiManager.isAuthInvalid()) {
               apiResponse.returncode = ApiResultCode.InvalidAuthentication.getValue();
            } else {
               ArrayMap arrayMap = new ArrayMap();
               arrayMap.put("restrictOutgoingTransaction", str2);
               // the pin is only sent when one was given, encrypted with the stored api secret
               if (!StringUtils.isEmpty(str)) {
                  arrayMap.put("pin", AppUtils.encryptValue(str, PreferenceStore.getString("prefapisecret")));
               }
               String query = ApiManager.buildQueryString(arrayMap);
               ApiManager3 localHttpRequester = instance.httpRequester;
               String string = PreferenceStore.getString("prefapisecret");
               // The secret is read from preferences again here and passed to the request along
               // with the query string.
               String response = localHttpRequester.callApi(Boolean.FALSE, "api/v1/setoutgoingtransactionstatus", query, string);
               apiResponse = ApiManager.createGson().fromJson(response, ReturnOutgoingTransactionStatus.class);
            }
         } catch (Exception e) {
            apiResponse = null;
         }
         if (apiResponse == null) {
            apiResponse = new ReturnOutgoingTransactionStatus();
            apiResponse.initWithDefaultError();
         }
         return apiResponse;
      } else {
         // Every type other than 0 and 1 lands here, so an unknown type is treated as an auth
         // token request, with first and second as its two arguments.
         ApiManager instance2 = ApiManager.getInstance();
         ApiResponse apiResponse3 = instance2.getAuthToken(str2, str);
         if (apiResponse3 == null) {
            apiResponse3 = new ApiResponse();
            apiResponse3.initWithDefaultError();
         }
         return apiResponse3;
      }
   }
}
