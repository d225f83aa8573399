/*
 * Account stages, each paired with an integer code from 1 to 7.
 */
package app.portfolio.ui

enum class AccountStatus(val value: Int) {
    EmailNotVerified(1),
    KycNotStarted(2),
    KycPartial(3),
    KycUnderProcess(4),
    KycRejected(5),
    KycVerified(6),
    Connected(7);

    companion object
}
