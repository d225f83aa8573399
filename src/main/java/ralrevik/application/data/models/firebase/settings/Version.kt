/*
 * Gson model of app version data for Android and iOS, holding version names and codes, a minimum
 * code, a force-update flag and release notes, each nullable.
 */
package ralrevik.application.data.models.firebase.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Version {

    @SerializedName("version")
    @Expose
    var version: String? = null
    @SerializedName("versioncode")
    @Expose
    var versioncode: Int? = null
    @SerializedName("minimumversioncode")
    @Expose
    var minimumversioncode: Int? = null
        /**
         * Only Gson's reflective field writes can set it, and other code can only read it.
         */
        private set
    @SerializedName("isforceupdate")
    @Expose
    var isforceupdate: Boolean? = null
    @SerializedName("whatsnew")
    @Expose
    var whatsnew: String? = null
    @SerializedName("iosminimumversion")
    @Expose
    var iosminimumversion: String? = null
    @SerializedName("iosversion")
    @Expose
    var iosversion: String? = null

}
