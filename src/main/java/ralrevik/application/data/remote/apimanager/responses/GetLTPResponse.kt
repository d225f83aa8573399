/*
 * Holds a Gson-parsed pair name and LTP value, both kept as strings.
 */
package ralrevik.application.data.remote.apimanager.responses

import com.google.gson.annotations.SerializedName

class GetLTPResponse {

    @SerializedName("Pair")
    var pairName: String? = ""

    @SerializedName("LTP")
    var ltp: String? = ""

}
