/*
 * Bundles a report batch payload with its request id and a test-server flag. The connection-close
 * setting passed to BaseRequest is taken from reportAddMeta.shouldCloseConnectionAfterRequest.
 * Data-class equality covers only these five constructor properties.
 */
package app.requests

import app.report2.ReportAddMeta

internal data class ReportAddRequest(
    val baseRequest: BaseRequest,
    val requestId: String,
    val reportAddPayload: ReportAddPayload,
    val shouldSendRequestToTestServer: Boolean,
    val reportAddMeta: ReportAddMeta,
) : BaseRequest(baseRequest, reportAddMeta.shouldCloseConnectionAfterRequest)
