/*
 * Gson fills these properties from the JSON keys Display, Id and Title rather than from the
 * property names.
 */
package ralrevik.application.data.models

import com.google.gson.annotations.SerializedName

class DSARRights {

    @SerializedName("Display")
    var description: String? = null

    @SerializedName("Id")
    var rightID: Int = 0

    @SerializedName("Title")
    var title: String? = null
}
