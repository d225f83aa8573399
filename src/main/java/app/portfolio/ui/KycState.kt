/*
 * KYC and bank verification states. Each one carries an integer code from 1 to 14, listed in
 * order.
 */
package app.portfolio.ui

enum class KycState(val value: Int){
    IsNotLoggedIn(1),
    KycNotStarted(2),
    KycPartial(3),
    KycUnderProcess(4),
    KycUnderProcessBankPending(5),
    KycRejected(6),
    VerifiedKycRejected(7),
    KycBankUnderReview(8),
    KycVerifiedBankNotStarted(9),
    KycVerifiedBankPending(10),
    KycBankVerified(11),
    BankRejected(12),
    RequestError(13),
    IsKycLimitExceed(14);

    companion object
}
