/*
 * A response that adds a list of DSARRights entries taken from the DSARRightsList JSON key,
 * exposed through a getter and setter. The list stays null if the key is missing.
 */
package ralrevik.application.data.remote.apimanager.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ralrevik.application.data.models.DSARRights;
import ralrevik.application.data.remote.apimanager.ApiResponse;

public class DSARRightList extends ApiResponse {

    @SerializedName("DSARRightsList")
    private ArrayList<DSARRights> dsarRightsArrayList;

    public ArrayList<DSARRights> getDsarRightsArrayList() {
        return dsarRightsArrayList;
    }

    public void setDsarRightsArrayList(ArrayList<DSARRights> dsarRightsArrayList) {
        this.dsarRightsArrayList = dsarRightsArrayList;
    }
}
