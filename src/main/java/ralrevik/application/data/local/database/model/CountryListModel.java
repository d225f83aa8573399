/*
 * Response body that adds a "countryDetails" array of Country records to the ApiResponse fields.
 * The getter gives null when the key is missing, and @Expose only matters to a Gson built to
 * require it.
 */
package ralrevik.application.data.local.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ralrevik.application.data.remote.apimanager.ApiResponse;

//country List Model
public class CountryListModel extends ApiResponse {

    @SerializedName("countryDetails")
    @Expose
    private ArrayList<Country> countryDetails;

    public ArrayList<Country> getCountryDetails() {
        return countryDetails;
    }

    public void setCountryDetails(ArrayList<Country> countryDetails) {
        this.countryDetails = countryDetails;
    }
}
