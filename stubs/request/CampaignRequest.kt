// Stand-in for the marketing SDK's in-app campaign request (not served): a request built from
// another, as its siblings in app/campaign/request are; the in-app ApiService takes it for a
// campaign's meta and payload.
package request

import app.requests.BaseRequest

class CampaignRequest(baseRequest: BaseRequest) : BaseRequest(baseRequest)
