/*
 * Holds the batch JSON together with its query parameters. As a data class, it compares by both
 * fields.
 */
package app.requests

import org.json.JSONObject

internal data class ReportAddPayload(
    val batchData: JSONObject,
    val queryParams: JSONObject
)
