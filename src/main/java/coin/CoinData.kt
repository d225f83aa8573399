/*
 * Holds one coin's settings as an immutable value that kotlinx.serialization can encode and
 * decode: names and icon strings, decimal-place counts for several screens, minimum and maximum
 * send and receive amounts, trade permission flags, an address-validation pattern kept as a plain
 * string, and tds text and percentage. Each property's serial name matches its Kotlin name, so the
 * keys in encoded data are spelled exactly like the properties, and the type adds no behavior
 * beyond what a data class generates.
 */
package coin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name, not the Kotlin package or class name, identifies this type to the
 * serializer, for instance as the type discriminator when it is encoded polymorphically, so moving
 * or renaming the class keeps existing data readable only while that string stays the same. No
 * property has a default value, so decoding fails with a missing-field error whenever any one of
 * these keys is absent; giving a property a default would make its key optional.
 */
@Serializable
@SerialName("com.ralrevik.core.feature.coin.data.CoinData")
data class CoinData(
    @SerialName("fullName") val fullName: String,
    @SerialName("currencySymbol") val currencySymbol: String,
    @SerialName("totalDecimalPlaces") val totalDecimalPlaces: Int,
    @SerialName("displayDecimalPlaces") val displayDecimalPlaces: Int,
    @SerialName("addressValidationRegX") val addressValidationRegX: String,
    @SerialName("askAllowed") val askAllowed: Boolean,
    @SerialName("bidAllowed") val bidAllowed: Boolean,
    @SerialName("buyAllowed") val buyAllowed: Boolean,
    @SerialName("decimalInSendBarAllowed") val decimalInSendBarAllowed: Boolean,
    @SerialName("decimalInSendBarAllowedInFiatMode") val decimalInSendBarAllowedInFiatMode: Boolean,
    @SerialName("homeScreenBalanceDecimalPlaces") val homeScreenBalanceDecimalPlaces: Int,
    @SerialName("iconV3Blue") val iconV3Blue: String,
    @SerialName("iconV3White") val iconV3White: String,
    @SerialName("isExpressListing") val isExpressListing: Boolean,
    @SerialName("isVirtual") val isVirtual: Boolean,
    @SerialName("maxAllowedWhiteListingAddress") val maxAllowedWhiteListingAddress: Int,
    @SerialName("maxAmountToReceive") val maxAmountToReceive: Double,
    @SerialName("maxAmountToSend") val maxAmountToSend: Double,
    @SerialName("maxAmountToSendForWhiteListAddress") val maxAmountToSendForWhiteListAddress: Double,
    @SerialName("minAmountToReceive") val minAmountToReceive: Double,
    @SerialName("minAmountToSend") val minAmountToSend: Double,
    @SerialName("minAmountToSendForWhiteListAddress") val minAmountToSendForWhiteListAddress: Double,
    @SerialName("multipleReceiveAddressGenerationAllowed") val multipleReceiveAddressGenerationAllowed: Boolean,
    @SerialName("receiveAddressListScreenText") val receiveAddressListScreenText: String,
    @SerialName("sendAddressListScreenText") val sendAddressListScreenText: String,
    @SerialName("selectorBalanceDecimalPlaces") val selectorBalanceDecimalPlaces: Int,
    @SerialName("sellAllowed") val sellAllowed: Boolean,
    @SerialName("sortOrder") val sortOrder: Int,
    @SerialName("tdsDescription") val tdsDescription: String,
    @SerialName("tdsNote") val tdsNote: String,
    @SerialName("tdsPercent") val tdsPercent: Double,
    @SerialName("tradeAmountInputDecimalPlaces") val tradeAmountInputDecimalPlaces: Int,
    @SerialName("tradeQtyDecimalPlaces") val tradeQtyDecimalPlaces: Int,
    @SerialName("transactionBubbleDecimalPlaces") val transactionBubbleDecimalPlaces: Int,
    @SerialName("normalIcon") val normalIcon: String
)
