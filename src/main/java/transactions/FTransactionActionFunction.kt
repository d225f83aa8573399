package transactions

import app.transactions.pager.OrderHistoryPager

class FTransactionActionFunction(
    val vm: TransactionHistoryViewModel,
    val i: Int
) : Function0<Any> {
    // Kind 0 creates the order history pager; any other kind reloads the data without refreshing.
    override fun invoke(): Any {
        when (i) {
            0 -> return OrderHistoryPager(vm.repository)
        }
        // Reached for every kind except 0, which returns the pager before any reload.
        vm.loadData(false)
        return Unit
    }

}
