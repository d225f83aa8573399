/*
 * Names the verification states, coded 0 to 3, and maps each to a status label through getString.
 */
package ralrevik.application.data.remote.apimanager;

public enum VerificationStatus {
    UnVerified(0),
    Verified(1),
    InProcess(2),
    Rejected(3);
    final int Type;

    VerificationStatus(final int type) {
        this.Type = type;
    }


    public String getString() {
        String method = "";
        // Compares this constant's code with each state's code in turn: Verified (1) yields
        // Approved, InProcess (2) yields Pending and Rejected (3) yields Rejected.
        if (this.Type == VerificationStatus.UnVerified.getValue())
            method = "";
        else if (this.Type == VerificationStatus.Verified.getValue())
            method = "Approved";
        else if (this.Type == VerificationStatus.InProcess.getValue())
            method = "Pending";
        else if (this.Type == VerificationStatus.Rejected.getValue())
            method = "Rejected";
        else
            method = "unknown";
        return method;
    }

    public int getValue() {
        return Type;
    }

}
