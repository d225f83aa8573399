// Stand-in for the marketing SDK's in-app stats waiting to be sent (not served).
package app.image.request

import org.json.JSONObject

class CachedResponse(val id: Long, val timestamp: Long, val requestId: String, val statsJson: JSONObject)
