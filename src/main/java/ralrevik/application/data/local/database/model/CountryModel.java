/*
 * Plain holder for a country's name, two- and three-letter codes, numeric ISD code and a selected
 * flag. It has no Gson annotations, so any JSON mapping uses the field names as written.
 */
package ralrevik.application.data.local.database.model;

public class CountryModel {

    private String CountryName;
    private String CountryCode2digit;
    private String CountryCode3digit;
    /**
     * An int, so a dialling code such as "+44" must be stored as 44.
     */
    private int CountryISDCode ;
    /**
     * False until setSelected is called.
     */
    private boolean selected;

    public String getCountryCode2digit() {
        return CountryCode2digit;
    }

    public String getCountryCode3digit() {
        return CountryCode3digit;
    }

    public int getCountryISDCode() {
        return CountryISDCode;
    }

    public String getCountryName() {
        return CountryName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCountryCode2digit(String countryCode2digit) {
        CountryCode2digit = countryCode2digit;
    }

    public void setCountryCode3digit(String countryCode3digit) {
        CountryCode3digit = countryCode3digit;
    }

    public void setCountryISDCode(int countryISDCode) {
        CountryISDCode = countryISDCode;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
