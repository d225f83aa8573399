/*
 * Creates a new CryptoHistoryPagingSource on each call, with the same four values, as Pager's
 * source factory.
 */
package app.transaction

class TransactionPagingSourceFactory(
    val currencyCode: String, val pageOffset: Int, val pageLimit: Int, val contactGuid: String
) :
    () -> CryptoHistoryPagingSource {
    override fun invoke(): CryptoHistoryPagingSource {
        return CryptoHistoryPagingSource(currencyCode, pageOffset, pageLimit, contactGuid)
    }
}
