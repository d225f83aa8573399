package app.coin.mapper

import coin.CoinData
import com.google.gson.Gson
import com.ralrevik.core.db.objects.ZInstantCoin
import io.realm.kotlin.ext.toRealmList
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import coin.response.CoinResponse

/** Turns the coin list's response items into CoinData; a missing value becomes "", 0, 0.0 or false. */
class CoinMapper {
    /**
     * A quick-trade pair's JSON, read onto ZInstantCoin through its Gson field names; its category ids
     * ("dynamicCategories") go into the Realm list, which Gson cannot build.
     */
    operator fun invoke(pair: JsonObject): ZInstantCoin =
        Gson().fromJson(JsonObject(pair - "dynamicCategories").toString(), ZInstantCoin::class.java).apply {
            dynamicCategories = pair["dynamicCategories"]?.jsonArray.orEmpty().map { it.jsonPrimitive.long }.toRealmList()
        }

    fun mapToCoinData(response: CoinResponse): CoinData = with(response) {
        CoinData(
            fullName = fullName ?: "",
            currencySymbol = currencySymbol ?: "",
            totalDecimalPlaces = totalDecimalPlaces ?: 0,
            displayDecimalPlaces = displayDecimalPlaces ?: 0,
            addressValidationRegX = addressValidationRegX ?: "",
            askAllowed = askAllowed ?: false,
            bidAllowed = bidAllowed ?: false,
            buyAllowed = buyAllowed ?: false,
            decimalInSendBarAllowed = decimalInSendBarAllowed ?: false,
            decimalInSendBarAllowedInFiatMode = decimalInSendBarAllowedInFiatMode ?: false,
            homeScreenBalanceDecimalPlaces = homeScreenBalanceDecimalPlaces ?: 0,
            iconV3Blue = iconV3Blue ?: "",
            iconV3White = iconV3White ?: "",
            isExpressListing = isExpresslisting ?: false,
            isVirtual = isVirtual ?: false,
            maxAllowedWhiteListingAddress = maxAllowedWhiteListingAddress ?: 0,
            maxAmountToReceive = maxAmountToReceive ?: 0.0,
            maxAmountToSend = maxAmountToSend ?: 0.0,
            maxAmountToSendForWhiteListAddress = maxAmountToSendForWhiteListAddress ?: 0.0,
            minAmountToReceive = minAmountToReceive ?: 0.0,
            minAmountToSend = minAmountToSend ?: 0.0,
            minAmountToSendForWhiteListAddress = minAmountToSendForWhiteListAddress ?: 0.0,
            multipleReceiveAddressGenerationAllowed = multipleReceiveAddressGenerationAllowed ?: false,
            receiveAddressListScreenText = receiveAddressListScreenText ?: "",
            sendAddressListScreenText = sendAddressListScreenText ?: "",
            selectorBalanceDecimalPlaces = selectorBalanceDecimalPlaces ?: 0,
            sellAllowed = sellAllowed ?: false,
            sortOrder = sortOrder ?: 0,
            tdsDescription = tdsDescription ?: "",
            tdsNote = tdsNote ?: "",
            tdsPercent = tdsPercent ?: 0.0,
            tradeAmountInputDecimalPlaces = tradeAmountInputDecimalPlaces ?: 0,
            tradeQtyDecimalPlaces = tradeQtyDecimalPlaces ?: 0,
            transactionBubbleDecimalPlaces = transactionBubbleDecimalPlaces ?: 0,
            normalIcon = iconSelectorNormal ?: "",
        )
    }
}
