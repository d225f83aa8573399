/*
 * Extends a base request with a cached response as its stat, plus a fixed SDK version string.
 */
package app.campaign.request

import app.image.request.CachedResponse
import app.requests.BaseRequest

class StatRequest(
    request: BaseRequest,
    val stat: CachedResponse
) : BaseRequest(request) {
    val sdkVersion: String = "8.2.0"
}
