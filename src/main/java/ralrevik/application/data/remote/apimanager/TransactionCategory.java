/*
 * Lists the categories a transaction can belong to, each with an integer code; the codes have gaps
 * between them and are not in sequence.
 */
package ralrevik.application.data.remote.apimanager;

public enum TransactionCategory {
    Welcome(10),
    Transaction(20),
    Invite(30),
    MagicalMoment(40),
    PromotionCode(50),
    Voucher(60),
    BuySell(70),
    PostOnFB(80),
    AirTime(140),
    Referral(150),
    MainReferral(151),
    Bitback(160),
    AirTimeRefund(170),
    Ask(210),
    AskCancel(220),
    BidCredit(230),
    MakerDiscount(240),
    InstantBuySell(300),
    MakerReward(310),
    Lightning(320),
    CustodyFees(350),
    LendingDebit(500),
    LendingCredit(510),
    ContractCreditInterest(520),
    EarningTransaction(530);
    private final int value;

    TransactionCategory(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Renders only the numeric code, so AirTime prints as 140 and Referral as 150, not as the
        // constant names.
        return String.format("%s", value);
    }
}
