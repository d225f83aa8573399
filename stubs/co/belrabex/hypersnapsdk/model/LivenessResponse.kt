// Stand-in for the HyperSnap SDK's liveness result (SDK core not served).
package co.belrabex.hypersnapsdk.model

import org.json.JSONObject

class LivenessResponse(val result: JSONObject? = null, val headers: JSONObject? = null)
