/*
 * Single-method callback that receives the TransactionDetail of a clicked transaction.
 */
package app.transaction

import ralrevik.application.data.remote.apimanager.responses.TransactionDetail

interface TransactionClickListener {
    fun onTransactionClick(transaction: TransactionDetail)
}
