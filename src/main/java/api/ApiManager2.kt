/*
 * Adds optional query parameters to a request URI builder, logging each addition lazily through
 * the SDK instance's logger under logTag. Device type is added for any type except TV, and the OS
 * type only when the request's platform info carries one.
 */
package api

import core.DeviceType
import core.SdkInstance
import android.net.Uri
import app.requests.BaseRequest
import authorization.AuthorizationHandler

internal class ApiManager2(
        val sdkInstance: SdkInstance, val authorizationHandler: AuthorizationHandler
) {

    val logTag = "InApp_8.2.0_ApiManager"

    fun appendDeviceTypeIfRequired(builder: Uri.Builder, deviceType: DeviceType) {
        if (deviceType != DeviceType.TV) {
            sdkInstance.logger.print { "$logTag appendDeviceTypeIfRequired(): Appending Device Type - $deviceType to the request" }
            builder.appendQueryParameter("device_type", deviceType.toString())
        }
    }

    fun appendOSTypeIfRequired(builder: Uri.Builder, deviceRequest: BaseRequest) {
        // A null OS type returns here before logging, leaving the builder untouched.
        val osType = deviceRequest.platformInfo.osType ?: return
        sdkInstance.logger.print { "$logTag appendOSTypeIfRequired(): Appending OS Type - $osType to the request" }
        builder.appendQueryParameter("moe_os_type", deviceRequest.platformInfo.osType)
    }
}
