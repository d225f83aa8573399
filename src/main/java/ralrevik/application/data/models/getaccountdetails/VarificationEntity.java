/*
 * Holds two int statuses with getters only. Without setters, both read 0 unless something writes
 * the fields directly.
 */
package ralrevik.application.data.models.getaccountdetails;

public class VarificationEntity {

    private int AddressStatus;
    private int VerificationStatus;

    public int getAddressStatus() {
        return AddressStatus;
    }

    public int getVerificationStatus() {
        return VerificationStatus;
    }
}
