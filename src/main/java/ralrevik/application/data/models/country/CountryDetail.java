/*
 * Describes one country's settings: trade and transfer permissions, company and currency details,
 * dialing code and ISO codes. It extends ApiResponse and carries a Gson annotation, so it is meant
 * to be filled from JSON. Gson matches each JSON key to a field name, not to a getter or setter
 * name, so renaming a field changes which key it reads.
 */
package ralrevik.application.data.models.country;

import com.google.gson.annotations.SerializedName;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class CountryDetail extends ApiResponse {

    /**
     * There is no setter for allowTrade, so it only gets a value from deserialization and
     * otherwise stays false.
     */
    private boolean allowTrade;
    private boolean allowsReceiving;
    private boolean allowsRegistration;
    private boolean allowsSending;
    /**
     * The JSON key for this flag is the field name "isCheckPointsAllowed", even though its
     * accessors drop the "is" prefix; the same holds for the other "is" fields.
     */
    private boolean isCheckPointsAllowed;
    private String companyName;
    private String companyUrl;
    private String currency;
    private String currencyUnicode;
    /**
     * Because the class has a no-argument constructor, Gson builds instances through it, so this
     * initializer runs and the value stays "MLT" when the JSON has no such key. An explicit JSON
     * null still replaces it with null.
     */
    private String defaultCountryCode = "MLT";
    private boolean isDeclarationRequired;
    private int id;
    private String isdCode;
    private String name;
    private boolean isNationalityAllowed;
    private boolean isRequiredDSAR;
    private boolean isResidencyAllowed;
    /**
     * Reading accepts either "threeLetterIsoCode" or "ThreeLetterIsoCode" as the key, while
     * writing to JSON uses only the first. If a payload has both keys, Gson keeps the value it
     * reads last.
     */
    @SerializedName(value = "threeLetterIsoCode", alternate = "ThreeLetterIsoCode")
    private String threeLetterIsoCode;
    /**
     * Unlike the three-letter code, this has no alternate name, so only the exact key
     * "twoLetterIsoCode" fills it.
     */
    private String twoLetterIsoCode;

    /**
     * Gives Gson a constructor to call, which makes the field initializers apply: booleans start
     * false, id 0, strings null, and defaultCountryCode "MLT".
     */
    public CountryDetail() {
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyUnicode() {
        return currencyUnicode;
    }

    public String getDefaultCountryCode() {
        return defaultCountryCode;
    }

    public int getId() {
        return id;
    }

    public String getIsdCode() {
        return isdCode;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the field isRequiredDSAR, whose JSON key is that same name.
     */
    public boolean isRequiredDSAR() {
        return isRequiredDSAR;
    }

    public boolean isNationalityAllowed() {
        return isNationalityAllowed;
    }


    public String getThreeLetterIsoCode() {
        return threeLetterIsoCode;
    }

    public String getTwoLetterIsoCode() {
        return twoLetterIsoCode;
    }

    public void setAllowsReceiving(boolean allowsReceiving) {
        this.allowsReceiving = allowsReceiving;
    }

    public void setAllowsRegistration(boolean allowsRegistration) {
        this.allowsRegistration = allowsRegistration;
    }

    public void setAllowsSending(boolean allowsSending) {
        this.allowsSending = allowsSending;
    }

    /**
     * The parameter drops the "is" prefix, but it sets the field isCheckPointsAllowed, which is
     * what Gson reads and writes.
     */
    public void setCheckPointsAllowed(boolean checkPointsAllowed) {
        isCheckPointsAllowed = checkPointsAllowed;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyUrl(String companyUrl) {
        this.companyUrl = companyUrl;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyUnicode(String currencyUnicode) {
        this.currencyUnicode = currencyUnicode;
    }

    public void setDeclarationRequired(boolean declarationRequired) {
        isDeclarationRequired = declarationRequired;
    }

    public void setDefaultCountryCode(String defaultCountryCode) {
        this.defaultCountryCode = defaultCountryCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationalityAllowed(boolean nationalityAllowed) {
        isNationalityAllowed = nationalityAllowed;
    }

    public void setRequiredDSAR(boolean requiredDSAR) {
        isRequiredDSAR = requiredDSAR;
    }

    public void setResidencyAllowed(boolean residencyAllowed) {
        isResidencyAllowed = residencyAllowed;
    }

    public void setThreeLetterIsoCode(String threeLetterIsoCode) {
        this.threeLetterIsoCode = threeLetterIsoCode;
    }

    public void setTwoLetterIsoCode(String twoLetterIsoCode) {
        this.twoLetterIsoCode = twoLetterIsoCode;
    }

    public boolean isAllowTrade() {
        return allowTrade;
    }

    public boolean isAllowsReceiving() {
        return allowsReceiving;
    }

    public boolean isAllowsRegistration() {
        return allowsRegistration;
    }

    public boolean isAllowsSending() {
        return allowsSending;
    }

    public boolean isCheckPointsAllowed() {
        return isCheckPointsAllowed;
    }

    public boolean isDeclarationRequired() {
        return isDeclarationRequired;
    }

    public boolean isResidencyAllowed() {
        return isResidencyAllowed;
    }
}
