/*
 * Assigns integer codes to upload kinds; no constant uses 6, so from AadharFront onward getValue
 * is one more than the ordinal, e.g. AadharFront is ordinal 6 but code 7.
 */
package ralrevik.application.data.remote.apimanager;

/**
 * This enum is upload type
 */
public enum  UploadType {
    Buy(0),
    Deposit(1),
    KYC(2),
    PROFILEPIC(3), Bankdoc(4),
    ChangeBankCancelCheque(5),
    AadharFront(7),
    AadharBack(8),
    PhotoIdFront(9),
    PhotoIdBack(10),
    AddressProofFront(11),
    AddressProofBack(12);

    final int Type;
    UploadType(int value ){
        this.Type=value;
    }

    public int getValue() {
        return Type;
    }
}
