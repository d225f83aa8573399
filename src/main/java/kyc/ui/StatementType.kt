/*
 * Names two statement kinds, KYC and trade statement, as enum constants.
 */
package kyc.ui

enum class StatementType {
    KYC,
    TRADE_STATEMENT,
}
