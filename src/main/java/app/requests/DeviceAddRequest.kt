/*
 * Adds a request id and a DeviceAddPayload to the settings taken from an existing BaseRequest.
 */
package app.requests

internal class DeviceAddRequest(
    baseRequest: BaseRequest,
    val requestId: String,
    val payload: DeviceAddPayload,
) : BaseRequest(baseRequest)
