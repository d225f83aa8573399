/*
 * Runs blocking background jobs chosen by `kind` through Callable.call: persisting a CleverTap
 * flag, refreshing a shared timestamp, and two synchronous API requests. The two API branches turn
 * failures into error response objects and always return a non-null response. The other branches
 * return null.
 */
package app.deferred

import android.content.Context
import android.util.ArrayMap
import app.prefs.PreferenceStore
import com.clevertap.android.sdk.CTPreferenceCache
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.StorageHelper
import java.util.concurrent.Callable
import sync.TimestampSync
import ralrevik.application.data.remote.apimanager.ApiManager
import ralrevik.application.data.remote.apimanager.ApiResponse
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.responses.RequestRegisterDevice
import ralrevik.application.data.remote.apimanager.responses.ReturnRegisterDevice

/**
 * Kind 0 needs a Context, kind 1 a TimestampSync and kind 2 a RequestRegisterDevice; any other
 * kind treats the target as the FCM id string.
 */
class DeferredCallTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        0 -> {
            target as Context
            val firstTimeRequest = CTPreferenceCache.firstTimeRequest
            val editor = StorageHelper.getPreferences(target, null).edit()
                .putBoolean("firstTimeRequest", firstTimeRequest)
            try {
                // commit() writes synchronously; its boolean result is ignored, and only a thrown
                // error is logged.
                editor.commit()
            } catch (th: Throwable) {
                Logger.v("CRITICAL: Failed to persist shared preferences!", th)
            }
            null
        }
        1 -> {
            target as TimestampSync
            // Locking on the target orders this with any other code synchronized on the same
            // object, and the source value is read inside the lock.
            synchronized(target) {
                target.timestamp.get().update(System.currentTimeMillis(), target.source.get().value)
            }
            null
        }
        2 -> {
            target as RequestRegisterDevice
            val apiManager = ApiManager.getInstance()
            var returnRegisterDevice: ReturnRegisterDevice? = null

            try {
                val paramMap = ArrayMap<String, String?>()
                paramMap["cpu"] = target.cpu
                paramMap["iemi"] = target.iemi
                paramMap["ismi"] = target.ismi
                paramMap["modelno"] = target.modelno
                paramMap["osversion"] = target.osversion
                paramMap["platform"] = target.platform
                paramMap["ram"] = target.ram
                paramMap["uuid"] = target.uuid

                // The eight device fields become the query string, and null field values go into
                // the map unchanged.
                val paramString: String = ApiManager.buildQueryString(paramMap)
                // This call passes true and an empty secret, whereas the FCM branch passes false
                // and the stored API secret.
                val s: String = apiManager.httpRequester.callApi(
                    true,
                    "api/v1/registerdevice",
                    paramString,
                    ""
                )
                returnRegisterDevice =
                    ApiManager.createGson().fromJson(s, ReturnRegisterDevice::class.java)
            } catch (e: Exception) {
            }

            // This is null when the request or parsing threw, or when Gson parsed an empty body,
            // and a default-error response is returned in its place.
            if (returnRegisterDevice == null) {
                returnRegisterDevice = ReturnRegisterDevice()
                returnRegisterDevice.initWithDefaultError()
            }
            returnRegisterDevice
        }
        else -> {
            target as String
            val apiManager = ApiManager.getInstance()
            var forcedVersionUpdateResponse: ApiResponse? = ApiResponse()

            try {
                // The phone-hash check comes before the auth check; if either fails, no request is
                // sent and the response carries that failure's code.
                if (ApiManager.isPhoneHashInvalid()) {

                    forcedVersionUpdateResponse?.returncode =
                        ApiResultCode.InvalidPhoneHash.value

                } else if (ApiManager.isAuthInvalid()) {

                    forcedVersionUpdateResponse?.returncode =
                        ApiResultCode.InvalidAuthentication.value

                } else {

                    val paramMap = ArrayMap<String, String>()
                    paramMap["fcmid"] = target

                    val paramString: String = ApiManager.buildQueryString(paramMap)

                    val s: String = apiManager.httpRequester.callApi(
                        false,
                        "api/v1/registerfcmid",
                        paramString,
                        PreferenceStore.getStringPreferences("prefapisecret")
                    )

                    forcedVersionUpdateResponse =
                        ApiManager.createGson().fromJson(s, ApiResponse::class.java)

                }
            } catch (e: Exception) {
                // Any exception leaves the initial response in place, because assignment is the
                // last step, and that response gets code 2018.
                forcedVersionUpdateResponse?.returncode = 2018
            }

            // This is reached only when Gson returned null, for example for an empty body.
            if (forcedVersionUpdateResponse == null) {
                forcedVersionUpdateResponse = ApiResponse()
                forcedVersionUpdateResponse.initWithDefaultError()
            }
            forcedVersionUpdateResponse
        }
    }
}
