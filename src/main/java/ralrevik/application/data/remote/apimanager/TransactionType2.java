/*
 * Lists wallet transaction kinds with integer codes that are not contiguous, so 14, 18, 19 and
 * others are skipped. getPaymentType gives the code, getPaymentString gives a display label chosen
 * by that code, and isreceive says whether the kind counts as incoming. Both methods switch on the
 * stored code rather than on the constant itself.
 */
package ralrevik.application.data.remote.apimanager;

public enum TransactionType2 {

    /**
     * The Deposit.
     */
    Deposit(1),

    /**
     * The Withdraw.
     */
    Withdraw(2),

    /**
     * The Buy from wallet.
     */
    BuyFromWallet(3),

    /**
     * The Sell to wallet.
     */
    SellToWallet(4),
    BidFromWallet(5),

    /**
     * The Ask from wallet.
     */
    AskFromWallet(6),
    BidDebit(7),
    BidCancelCredir(8),
    AskTradeCredit(9),
    MakerDiscount(10),
    Other(11),
    ReferralBonus(12),
    ReferralCommission(13),
    IntraDayRebate(15),
    InstantBuy(16),
    InstantSell(17),
    MakerReward(20),
    WelcomeBonus(21),
    PromocodeBonus(24),
    EnhancedKYCFees(35),
    MembershipFees(42),
    MembershipFeesRefund(43);

    final int Type;

    private TransactionType2(int typevalue) {
        this.Type = typevalue;
    }

    public int getPaymentType() {
        return Type;
    }

    /**
     * Not every constant has its own label. Codes 12 and 13 both give "Referral Reward", while 15,
     * 35 and any other unlisted code fall to "Transaction". For example, IntraDayRebate (15) shows
     * "Transaction".
     */
    public String getPaymentString() {
        switch (Type) {
            case 1:
                return "Deposit";
            case 2:
                return "Withdraw";
            // The labels for 16 and 17 read "Quick Buy" and "Quick Sell", not the constant names
            // InstantBuy and InstantSell.
            case 16:
                return "Quick Buy";
            case 17:
                return "Quick Sell";
            case 3:
                return "Buy Bitcoin";
            case 4:
                return "Sell Bitcoin";
            case 5:
                return "Buy Bitcoin (trade)";
            case 6:
                return "Sell Bitcoin (trade)";
            case 7:
                return "Buy Order Request";
            case 8:
                return "Buy Order Cancelled";
            case 9:
                return "Sell Order Processed";
            case 10:
                return "Market Maker Discount";
            case 11:
                return "Other";
            case 20:
                return "Maker Rewards";
            case 21:
                return "Welcome Bonus";
            case 24:
                return "Promocode Bonus";
            // The default sits in the middle of the switch but still applies only when no case
            // matches, so codes 12, 13, 42 and 43 reach their own cases.
            default:
                return "Transaction";
            case 12:
            case 13:
                return "Referral Reward";
            case 42:
                return "Membership Fees";
            case 43:
                return "Membership Fees Refund";

        }
    }

    /**
     * True only for codes 1, 3 and 5 (Deposit, BuyFromWallet, BidFromWallet). Every other code
     * returns false, including InstantBuy (16).
     */
    public boolean isreceive() {
        switch (Type) {
            case 1:
            case 3:
            case 5:
                return true;
            default:
                return false;
        }
    }
}
