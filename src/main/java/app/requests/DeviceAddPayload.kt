/*
 * Groups the device info JSON, the SDK batch metadata and the query parameters into one payload
 * for a device-add request.
 */
package app.requests

import app.report2.BatchRequest
import org.json.JSONObject

internal class DeviceAddPayload(
    val deviceInfo: JSONObject,
    val sdkMeta: BatchRequest,
    val queryParams: JSONObject
)
