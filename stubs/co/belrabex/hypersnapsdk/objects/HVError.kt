// Stand-in for the HyperSnap SDK's result objects (SDK core not served).
package co.belrabex.hypersnapsdk.objects

import org.json.JSONObject

class HVError(val errorCode: Int = 0, val errorMessage: String? = null)

class HVResponse(val apiResult: JSONObject? = null, val apiHeaders: JSONObject? = null)
