package feature.wallet.response

import kotlinx.serialization.Serializable

/** Filter groups for the crypto transaction history; a missing group decodes as null. */
@Serializable
data class CryptoTxnHistoryFiltersEntity(
    val currencyFilters: List<CurrencyFilter>? = null,
    val statusFilters: List<StatusFilter>? = null,
    val paymentTypeFilters: List<PaymentTypeFilter>? = null
) {
    @Serializable
    data class CurrencyFilter(val currencyCode: String? = null, val currencyName: String? = null, val icon: String? = null)

    @Serializable
    data class StatusFilter(val enumValue: Int? = null, val status: String? = null)

    @Serializable
    data class PaymentTypeFilter(val paymentType: Int? = null, val txnType: String? = null)
}
