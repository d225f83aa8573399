/*
 * Two boolean flags that Gson reads from and writes to the JSON keys isNew and isHomePopup.
 */
package ralrevik.application.data.models.firebase.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Earnings  {

    @SerializedName("isNew")
    @Expose
    public boolean isNew;

    @SerializedName("isHomePopup")
    @Expose
    public boolean isHomePopup;

}
