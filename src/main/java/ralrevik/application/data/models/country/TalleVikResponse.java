/*
 * Groups one country's detail with its lists of KYC documents, funds sources and occupation
 * options, as Gson reads them from a single JSON object. Each field's annotation ties it to a JSON
 * key, so the Java names can differ from the keys; listCountryKYC, for example, comes from
 * "countryKYC".
 */
package ralrevik.application.data.models.country;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalleVikResponse {


    @SerializedName("countryDetail")
    private CountryDetail countryDetail;
    /**
     * A list whose key is absent from the JSON stays null rather than empty, so callers reading
     * any of these lists must allow for null.
     */
    @SerializedName("countryKYC")
    private List<CountryKYC> listCountryKYC;

    @SerializedName("fundsSources")
    private List<FundsSources> fundsSourcesList;

    @SerializedName("occupationOptions")
    private List<OccupationOptions> occupationOptionsList;

    public CountryDetail getCountryDetail() {
        return countryDetail;
    }

    public List<FundsSources> getFundsSourcesList() {
        return fundsSourcesList;
    }

    public List<CountryKYC> getListCountryKYC() {
        return listCountryKYC;
    }

    public List<OccupationOptions> getOccupationOptionsList() {
        return occupationOptionsList;
    }

    public void setCountryDetail(CountryDetail countryDetail) {
        this.countryDetail = countryDetail;
    }

    public void setFundsSourcesList(List<FundsSources> fundsSourcesList) {
        this.fundsSourcesList = fundsSourcesList;
    }

    public void setListCountryKYC(List<CountryKYC> listCountryKYC) {
        this.listCountryKYC = listCountryKYC;
    }

    /**
     * The setters store the given list itself, so later changes to that list show through the
     * getters.
     */
    public void setOccupationOptionsList(List<OccupationOptions> occupationOptionsList) {
        this.occupationOptionsList = occupationOptionsList;
    }
}
