/*
 * Holds a Gson-parsed reply whose Rate and RateType come from capitalized JSON keys.
 */
package ralrevik.application.data.remote.apimanager.responses

import com.google.gson.annotations.SerializedName

class AddAlertResponse {
    @SerializedName("Rate")
    var rate: String? = ""
    var message: String? = ""
    @SerializedName("RateType")
    var rateType: Int? = 0
}
