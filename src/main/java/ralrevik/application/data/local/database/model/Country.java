/*
 * A country record filled by Gson. Each @SerializedName maps a capitalised JSON key such as
 * "TwoLetterIsoCode" onto a field. The getters and setters only read and write those fields, with
 * no checks. Every field is a primitive or a String, so instances can go through Java
 * serialization as they are.
 */
package ralrevik.application.data.local.database.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country implements Serializable
{

    @SerializedName("Id")
    private int mCountryId;
    @SerializedName("Name")
    private String mCountryName;
    @SerializedName("TwoLetterIsoCode")
    private String mTwoLetterIsoCode;
    @SerializedName("ThreeLetterIsoCode")
    private String mThreeLetterIsoCode;
    /**
     * Read from the JSON key "NumericIsoCode"; a missing key leaves 0.
     */
    @SerializedName("NumericIsoCode")
    private int mNumbericIsoCode;
    /**
     * Held as a String, unlike CountryModel, which stores the ISD code as an int.
     */
    @SerializedName("ISDCode")
    private String mISDCode;
    /**
     * The three flags default to false when their JSON keys are absent.
     */
    @SerializedName("IsResidencyAllowed")
    private boolean isResidencyAllowed;
    @SerializedName("IsNationalityAllowed")
    private boolean isNationalityAllowed;
    /**
     * Read from the JSON key "AllowsRegistration"; its getter and setter drop the field's "is"
     * prefix from the property name.
     */
    @SerializedName("AllowsRegistration")
    private boolean isAllowsRegistration;


    /**
     * Getters return fields as deserialized, so the String fields are null when the JSON lacked
     * their key.
     */
    public int getmCountryId() {
        return mCountryId;
    }

    public String getmCountryName() {
        return mCountryName;
    }

    public String getmISDCode() {
        return mISDCode;
    }

    public int getmNumbericIsoCode() {
        return mNumbericIsoCode;
    }

    public String getmThreeLetterIsoCode() {
        return mThreeLetterIsoCode;
    }

    public String getmTwoLetterIsoCode() {
        return mTwoLetterIsoCode;
    }


    public boolean isAllowsRegistration() {
        return isAllowsRegistration;
    }

    public boolean isNationalityAllowed() {
        return isNationalityAllowed;
    }

    public boolean isResidencyAllowed() {
        return isResidencyAllowed;
    }

    public void setAllowsRegistration(boolean allowsRegistration) {
        this.isAllowsRegistration = allowsRegistration;
    }

    public void setNationalityAllowed(boolean nationalityAllowed) {
        this.isNationalityAllowed = nationalityAllowed;
    }

    public void setResidencyAllowed(boolean residencyAllowed) {
        this.isResidencyAllowed = residencyAllowed;
    }

    public void setmCountryId(int mCountryId) {
        this.mCountryId = mCountryId;
    }

    public void setmCountryName(String mCountryName) {
        this.mCountryName = mCountryName;
    }

    public void setmISDCode(String mISDCode) {
        this.mISDCode = mISDCode;
    }

    public void setmNumbericIsoCode(int mNumbericIsoCode) {
        this.mNumbericIsoCode = mNumbericIsoCode;
    }

    public void setmThreeLetterIsoCode(String mThreeLetterIsoCode) {
        this.mThreeLetterIsoCode = mThreeLetterIsoCode;
    }

    public void setmTwoLetterIsoCode(String mTwoLetterIsoCode) {
        this.mTwoLetterIsoCode = mTwoLetterIsoCode;
    }
}
