/*
 * Mutable holder for a batch's JSON payload, its retry count and reason.
 */
package inbox

import org.json.JSONObject

class RetryablePayload(val batchId: Long, var payload: JSONObject,
                       var retryCount: Int, var retryReason: String)
