package app.requests

import app.session.PlatformInfo

/**
 * Fields every SDK request carries. Requests are built from another request, copying its fields;
 * only whether the connection closes after the request may be set anew.
 */
open class BaseRequest internal constructor(
    val uniqueId: String,
    internal val platformInfo: PlatformInfo,
    val shouldCloseConnectionAfterRequest: Boolean = false,
) {
    constructor(request: BaseRequest, shouldCloseConnectionAfterRequest: Boolean) :
        this(request.uniqueId, request.platformInfo, shouldCloseConnectionAfterRequest)

    constructor(request: BaseRequest) : this(request, request.shouldCloseConnectionAfterRequest)
}
