package kycmodel

/**
 * Kind of account named by the user status (field accountType, matched by name); the send/receive
 * screen's third tab is open only to Individual.
 */
enum class AccountType {
    Individual,
}
