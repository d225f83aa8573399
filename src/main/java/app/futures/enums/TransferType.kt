/*
 * Pairs each transfer direction with a numeric id: deposit 1, withdraw 2.
 */
package app.futures.enums

enum class TransferType(val id: Int) {
    DEPOSIT(1),
    WITHDRAW(2)
}
