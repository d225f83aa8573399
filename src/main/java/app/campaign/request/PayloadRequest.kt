/*
 * Wraps a base request with a JSON payload, query parameters as JSON, JSON metadata and a request
 * id string.
 */
package app.campaign.request

import app.requests.BaseRequest
import org.json.JSONObject

class PayloadRequest(baseRequest: BaseRequest, val payload: JSONObject,
                     val queryParams:JSONObject, val meta: JSONObject,
                     val requestId:String) :
    BaseRequest(baseRequest)
