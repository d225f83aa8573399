/*
 * Four bank payment states with codes 0 to 3. getBankPaymentType returns the code and
 * getProcessString turns that code into a display label.
 */
package ralrevik.application.data.remote.apimanager;

public enum BankPaymentStatus {

    /**
     * Pending.
     */
    Pending(0),

    /**
     * The Payment initiated.
     */
    PaymentInitiated(1),

    /**
     * The Processed.
     */
    Processed(2),

    /**
     * The Failed.
     */
    Failed(3);


    final int Type;

    private BankPaymentStatus(int bankPayment) {
        this.Type = bankPayment;
    }

    public int getBankPaymentType() {
        return Type;
    }

    public String getProcessString() {
        switch (Type) {
            case 0:
                return "Pending";
            case 1:
                return "Payment Initiated";
            case 2:
                return "Processed";
            case 3:
                return "Failed";


            // Reached only by a constant whose code lies outside 0 to 3; each current constant has
            // its own case.
            default:
                return "Unknown";
        }

    }
}
