/*
 * Gson model for one alert entry, made of a currency symbol, its full name and a message text,
 * each nullable and null when absent from the JSON.
 */
package ralrevik.application.data.models.firebase.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoinAddressAlert {

    @SerializedName("currencySymbol")
    @Expose
    var currencySymbol: String? = null
    @SerializedName("fullName")
    @Expose
    var fullName: String? = null
    @SerializedName("textMsg")
    @Expose
    var textMsg: String? = null

}
