/*
 * Plain holder for seven address strings: two address lines, city, state name, pincode,
 * abbreviation and AadharNumber. Each has an unchecked setter and getter, so any value is null
 * until set. Pincode is kept as a String, which preserves leading zeros.
 */
package ralrevik.application.data.models.getaccountdetails;

public class AddressDetail {

    /**
     * Field names start with a capital letter and match the setter parameter names, which is why
     * each setter needs this. to reach the field.
     */
    private String AddressLine1;
    private String AddressLine2;
    private String City;
    private String StateName;
    private String Pincode;
    private String Abbreviation;
    private String AadharNumber;

    public void setAddressLine1(String AddressLine1) {
        this.AddressLine1 = AddressLine1;
    }

    public void setAddressLine2(String AddressLine2) {
        this.AddressLine2 = AddressLine2;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public void setStateName(String StateName) {
        this.StateName = StateName;
    }

    public void setPincode(String Pincode) {
        this.Pincode = Pincode;
    }

    public void setAbbreviation(String Abbreviation) {
        this.Abbreviation = Abbreviation;
    }

    public void setAadharNumber(String AadharNumber) {
        this.AadharNumber = AadharNumber;
    }

    public String getAddressLine1() {
        return AddressLine1;
    }

    public String getAddressLine2() {
        return AddressLine2;
    }

    public String getCity() {
        return City;
    }

    public String getStateName() {
        return StateName;
    }

    public String getPincode() {
        return Pincode;
    }

    public String getAbbreviation() {
        return Abbreviation;
    }

    public String getAadharNumber() {
        return AadharNumber;
    }
}
