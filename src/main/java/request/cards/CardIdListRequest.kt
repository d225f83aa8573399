/*
 * A request built from an existing BaseRequest that adds a request id, a timestamp and an ordered
 * list of card ids.
 */
package request.cards

import app.requests.BaseRequest

class CardIdListRequest(baseRequest: BaseRequest, val requestId: String, val timestamp: Long, val cardIdList: List<String>): BaseRequest(baseRequest)
