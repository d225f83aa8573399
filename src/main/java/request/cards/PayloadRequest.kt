/*
 * A request built from a BaseRequest that adds a request id and a JSON array payload.
 */
package request.cards

import app.requests.BaseRequest
import org.json.JSONArray

class PayloadRequest(baseRequest: BaseRequest, val requestId: String, val payloadJson: JSONArray) : BaseRequest(baseRequest)
