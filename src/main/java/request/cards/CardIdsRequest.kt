/*
 * A request built from a BaseRequest that adds a request id and card ids held as a Set, so no id
 * repeats.
 */
package request.cards

import app.requests.BaseRequest

class CardIdsRequest(baseRequest: BaseRequest, val cardIds: Set<String>, val requestId: String) :
    BaseRequest(baseRequest)
