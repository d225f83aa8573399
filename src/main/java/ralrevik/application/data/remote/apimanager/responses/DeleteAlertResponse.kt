/*
 * Holds a Gson-parsed reply shaped like AddAlertResponse, with a Rate, a message and a RateType.
 */
package ralrevik.application.data.remote.apimanager.responses

import com.google.gson.annotations.SerializedName

class DeleteAlertResponse {
    @SerializedName("Rate")
    var rate: String? = ""
    var message: String? = ""
    @SerializedName("RateType")
    var rateType: Int? = 0
}
