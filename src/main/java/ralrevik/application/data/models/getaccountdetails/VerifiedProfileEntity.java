/*
 * Holds a verified profile: full name, first and last name, birth date, email, mobile number, PAN,
 * a gender code and a loosely typed MiscText. Nothing ties Name to FirstName and LastName, so each
 * must be set on its own. Getters and setters do no checks.
 */
package ralrevik.application.data.models.getaccountdetails;

public class VerifiedProfileEntity {

    private String Name;
    /**
     * Birth date is a raw string. No date format is checked.
     */
    private String BirthDate;
    private String EmailAddress;
    private String MobileNumber;
    private String PAN;
    private String LastName;
    /**
     * An int code with no meaning given in this class. It is 0 until set.
     */
    private int Gender;
    private String FirstName;
    /**
     * Declared as Object. Check its runtime type before use.
     */
    private Object MiscText;

    public String getBirthDate() {
        return BirthDate;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public String getFirstName() {
        return FirstName;
    }

    public int getGender() {
        return Gender;
    }

    public String getLastName() {
        return LastName;
    }

    public Object getMiscText() {
        return MiscText;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getName() {
        return Name;
    }

    public String getPAN() {
        return PAN;
    }

    /**
     * The parameters are lowercase, so these setters assign the capitalized fields without this.
     * setPAN is the exception: its parameter is also PAN, so it needs this.PAN.
     */
    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setMiscText(Object miscText) {
        MiscText = miscText;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPAN(String PAN) {
        this.PAN = PAN;
    }
}
