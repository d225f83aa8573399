/*
 * Enumerates the kinds of action the app can report, each paired with a fixed integer code that
 * getValue returns.
 */
package ralrevik.application.data.remote.apimanager;

public enum ActionType {
    Transaction(0),
    RalrevikContact(1),
    BitcoinAddress(2),
    Voucher(3),
    AirTime(4),
    BuyInstantBitcoin(5),
    SellBitcoin(6),
    Bid(7),
    ASK(8),
    Buy(9),
    Sell(10),
    OutgoingTransactionStatus(11),
    ChangePinRequest(12),
    RemoveWhiteListAddress(13),
    AddWhiteListAddress(14),
    ExportData(15),
    DeactivateAccount(16),
    IdDetails(17),
    PersonalDetails(18),
    ArchiveSendAddress(19),
    StopSendTransaction2StepVerification(20),
    KnowYourRight(21),
    InstantTrade(22),
    UnarchiveAddress(23);

    /**
     * Codes run from 0 to 23 in declaration order, so each constant's code equals its ordinal;
     * inserting a constant mid-list would break that match.
     */
    final int FromType;

    ActionType(final int old_value) {
        this.FromType = old_value;
    }

    public int getValue() {
        return FromType;
    }
}
