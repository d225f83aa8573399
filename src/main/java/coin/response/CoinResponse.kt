/*
 * Holds one coin's settings decoded with kotlinx.serialization: trade flags, decimal counts for
 * display and input, icon strings, send and receive bounds, and a nested Limits object. Every
 * property is nullable with a null default, so a key that is missing from the input yields null
 * instead of failing decoding, and callers must handle null for each value.
 */
package coin.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name sets the descriptor name used in polymorphic type discriminators,
 * not any JSON key. Top-level keys are the camelCase property names exactly as written. Top-level
 * amounts such as maxAmountToSend and the Limits values are filled from their own keys, and
 * nothing here links or reconciles them.
 */
@Serializable
@SerialName("com.ralrevik.core.feature.coin.response.CoinResponse")
data class CoinResponse(
    val addressValidationRegX: String? = null,
    val askAllowed: Boolean? = null,
    val bidAllowed: Boolean? = null,
    val buyAllowed: Boolean? = null,
    val coinState: Int? = null,
    val currencySymbol: String? = null,
    val decimalInSendBarAllowed: Boolean? = null,
    val decimalInSendBarAllowedInFiatMode: Boolean? = null,
    val displayDecimalPlaces: Int? = null,
    val explorerUrl: String? = null,
    val extraInfoRequired: Boolean? = null,
    val fullName: String? = null,
    val homeScreenBalanceDecimalPlaces: Int? = null,
    val iconSelectedCoin: String? = null,
    val iconSelectorNormal: String? = null,
    val iconSelectorSelected: String? = null,
    val iconV3Blue: String? = null,
    val iconV3White: String? = null,
    val isExpresslisting: Boolean? = null,
    val isVirtual: Boolean? = null,
    val limits: Limits? = null,
    val maxAllowedWhiteListingAddress: Int? = null,
    val maxAmountToReceive: Double? = null,
    val maxAmountToSend: Double? = null,
    val maxAmountToSendForWhiteListAddress: Double? = null,
    val minAmountToReceive: Double? = null,
    val minAmountToSend: Double? = null,
    val minAmountToSendForWhiteListAddress: Double? = null,
    val multipleReceiveAddressGenerationAllowed: Boolean? = null,
    val receiveAddressListScreenText: String? = null,
    val selectorBalanceDecimalPlaces: Int? = null,
    val sellAllowed: Boolean? = null,
    val sendAddressListScreenText: String? = null,
    val sortOrder: Int? = null,
    val tdsDescription: String? = null,
    val tdsNote: String? = null,
    val tdsPercent: Double? = null,
    val totalDecimalPlaces: Int? = null,
    val tradeAmountInputDecimalPlaces: Int? = null,
    val tradeQtyDecimalPlaces: Int? = null,
    val transactionBubbleDecimalPlaces: Int? = null,
    val unicode: String? = null
) {

    // Each property reads an explicit snake_case key, and keys match exactly, so the input must
    // spell "max_Amount_to_send_for_white_list_address" with its capital A. As a data class,
    // equality compares all seven values.
    @Serializable
    @SerialName("com.ralrevik.core.feature.coin.response.CoinResponse.Limits")
    data class Limits (
        @SerialName("max_allowed_white_listing_address")
        val maxAllowedWhiteListingAddress: Int? = null,
        @SerialName("max_amount_to_receive_per_transaction")
        val maxAmountToReceivePerTransaction: Double? = null,
        @SerialName("max_Amount_to_send_for_white_list_address")
        val maxAmountToSendForWhiteListAddress: Double? = null,
        @SerialName("max_amount_to_send_per_transaction")
        val maxAmountToSendPerTransaction: Double? = null,
        @SerialName("min_amount_to_receive_per_transaction")
        val minAmountToReceivePerTransaction: Double? = null,
        @SerialName("min_amount_to_send_for_white_list_address")
        val minAmountToSendForWhiteListAddress: Double? = null,
        @SerialName("min_amount_to_send_per_transaction")
        val minAmountToSendPerTransaction: Double? = null
    )
}
