/*
 * Extends a base request with the device type, a cache preference and optional request options,
 * and sets the SDK version string to a fixed value.
 */
package app.campaign.request

import app.model.DeviceType
import app.options.RequestOptions
import app.requests.BaseRequest

class DeviceRequest(
    baseRequest: BaseRequest,
    val deviceType: DeviceType,
    val useCache: Boolean,
    val options: RequestOptions?
) : BaseRequest(baseRequest) {
    val sdkVersion: String = "8.2.0"
}
