/*
 * Opens the transaction sheet only when count exceeds one; never closes it.
 */
package transactions

class ShowTransactionSheetRef(var transactionState: TransactionState) : Function0<Unit> {
    override fun invoke() {
        if (transactionState.count > 1) transactionState.isSheetOpen.value = true
    }
}
