/*
 * Gson maps the JSON keys "Rate" and "RateType" onto rate and rateType, while message uses its
 * property name.
 */
package ralrevik.application.data.remote.apimanager.responses

import com.google.gson.annotations.SerializedName

class UpdateAlertResponse {
     @SerializedName("Rate")
     var rate: String? = ""

     var message: String? = ""

     @SerializedName("RateType")
     var rateType: Int? = 0
}
