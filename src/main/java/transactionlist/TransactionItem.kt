package transactionlist

/** One transaction of a list; a status change is reported against its id. */
data class TransactionItem(val id: String)
