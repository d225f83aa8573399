/*
 * Gson-mapped settings object that groups version info, PIN and security switches, an API
 * selector, a lock time, coin alerts, earnings, sync identifiers and country data. The class has a
 * no-argument constructor, so keys missing from the JSON keep the initial values shown here.
 */
package ralrevik.application.data.models.firebase.settings

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class SettingsFirebase {

    @SerializedName("version")
    @Expose
    var version: Version? = null

    @SerializedName("androidPinResetVersionCode")
    @Expose
    var androidPinResetVersionCode = 0

    @SerializedName("androidPinEncrytVersrionCode")
    @Expose
    var androidPinEncrytVersrionCode = 0

    @SerializedName("rootSwitch")
    @Expose
    var rootSwitch = false

    @SerializedName("sslSwitch")
    @Expose
    var sslSwitch = false

    @SerializedName("apiURL1")
    @Expose
    var apiURL1 = 1

    /**
     * Defaults to 1 × 60 × 1000 = 60,000, which is one minute if read as milliseconds.
     */
    @SerializedName("pinLockTime")
    @Expose
    var pinLockTime = 1 * 60 * 1000

    @SerializedName("coinAddressAlert")
    @Expose
    var coinAddressAlert: List<CoinAddressAlert>? = null
        /**
         * The private setter still lets Gson fill the field by reflection, while other Kotlin code
         * can only read it.
         */
        private set

    @SerializedName("countryFeature")
    @Expose
    var countryFeature: String? = null
        private set

    @SerializedName("earning")
    @Expose
    var earning: Earnings? = null

    @SerializedName("jalteRelGuid")
    @Expose
    var jalteRelGuid: String? = null
        private set

    @SerializedName("syncCoinsGuid")
    @Expose
    var syncCoinsGuid: String? = null
        private set

    @SerializedName("iOSPinResetVersionCode")
    @Expose
    var iOSPinResetVersionCode: String? = null

    @SerializedName("iOSPinEncryptVersionCode")
    @Expose
    var iOSPinEncryptVersionCode: String? = null

    @SerializedName("defaultCountry")
    @Expose
    private var defaultCountry: String? = null

    @SerializedName("syncTradePairGuid")
    @Expose
    var syncTradePairGuid: String? = null
        private set
}
