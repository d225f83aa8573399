package ralrevik.application.data.remote.apimanager.responses

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * One crypto wallet transaction: a history row, and the send request and its response. It is
 * passed between the PIN and OTP screens as a Parcelable. Amounts are in the coin's units;
 * creditDebit holds a BalanceEntryType value, paymentType a TransactionCategory value.
 */
@Parcelize
data class TransactionDetail(
    var id: Long? = null,
    var guid: String? = null,
    var name: String? = null,
    var cryptoAddress: String? = null,
    var amount: BigDecimal? = null,
    var fees: BigDecimal? = null,
    var gstAmount: BigDecimal? = null,
    var tdsFeesAmount: BigDecimal? = null,
    var creditDebit: Int? = null,
    var transactionStatus: Int? = null,
    var paymentType: Int? = null,
    var notes: String? = null,
    var blockChainId: String? = null,
    var blockChainUrl: String? = null,
    var createdDate: String? = null,
    var verifcationRequestId: String? = null,
) : Parcelable
