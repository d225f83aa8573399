/*
 * Names the reasons a PIN is requested, each with an integer code from 0 to 6 and a text label
 * that getString returns.
 */
package ralrevik.application.data.remote.apimanager;

public enum PinRequestType {

    GetAccount(0),
    ChangePinRequest(1),
    LockTransaction(2),
    ForgetPinRequest(3),
    ResetPin(4),
    WhiteListAddress(5),
    SendTransaction(6);

    final int FromType;

    PinRequestType(final int old_value) {
        this.FromType = old_value;
    }

    public String getString() {
        String method;
        // Finds the label by comparing this constant's code with each constant's code in turn. The
        // codes are distinct, so each constant matches its own branch: ForgetPinRequest (3) gives
        // ForgotPIN and SendTransaction (6) gives SEND_TRANSACTION.
        if (this.FromType == PinRequestType.GetAccount.getValue())
            method = "Account";
        else if (this.FromType == PinRequestType.ChangePinRequest.getValue())
            method = "ChangePIN";
        else if (this.FromType == PinRequestType.LockTransaction.getValue())
            method = "LockTransaction";
        else if (this.FromType == PinRequestType.ForgetPinRequest.getValue())
            method = "ForgotPIN";
        else if (this.FromType == PinRequestType.ResetPin.getValue())
            method = "ResetPIN";
        else if (this.FromType == PinRequestType.WhiteListAddress.getValue())
            method = "WhiteListAddress";
        else if (this.FromType == PinRequestType.SendTransaction.getValue())
            method = "SEND_TRANSACTION";
        else
            method = "unknown";
        return method;
    }

    public int getValue() {
        return FromType;
    }
}
