package com.ralrevik.core.db.objects

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Every field has a default because Realm builds instances through the no-argument constructor, as
 * copyCoin also does.
 */
open class ZInstantCoin : RealmObject {

    /**
     * The copy keeps the same pairId, so storing it with an update policy overwrites the source
     * row instead of adding a duplicate.
     */
    @PrimaryKey
    var pairId: Long = 0
    var tradePairName: String = ""
    var tradeCurrency: String = ""
    var quoteCurrency: String = ""
    var currencyName: String = ""
    var isCryptoToCrypto: Boolean = false
    var isOTCTradeEnabled: Boolean = false
    var iconSelectorNormal: String = ""
    var denominationCurrencyDisplayDecimalPlaces: Int = 0
    var tradeCurrencyDisplayDecimalPlaces: Int = 0
    var minimumTradeAmount: Double = 0.0
    var maximumTradeAmount: Double = 0.0
    var minSellQuantity: Double = 0.0
    var buyPrice: Double = 0.0
    var sellPrice: Double = 0.0
    var isNew: Boolean = false
    var percentDiff: Double = 0.0
    var volume: Double = 0.0
    var tradeValue: Double = 0.0
    var tradeRateBefore24Hours: Double = 0.0
    var sequence: Int = 0
    var isQtLimitEnabled: Boolean = false
    var isFavorite: Boolean = false
    var iconSelectedCoin: String = ""
    var iconSelectorSelected: String = ""
    var coinIcon: String = ""
    var coinIconBlue: String = ""
    var iconV3Blue: String = ""
    var isExpressCoin: Boolean = false
    var isReceiveAllowed: Boolean = false
    var isSendAllowed: Boolean = false
    var pricePrecision: Int = 0
    var qtLimitMaxCircuitPercent: Double = 0.0
    var qtLimitMinCircuitPercent: Double = 0.0
    var quantityPrecision: Int = 0
    var messageText: String = ""
    /**
     * Both category lists start empty, so a coin with no categories still holds a non-null list.
     */
    var defaultCategories: RealmList<Long> = realmListOf()
    var dynamicCategories: RealmList<Long> = realmListOf()

    companion object {
        // Copies this coin into a new unmanaged instance with the given favourite flag.
        fun ZInstantCoin.copyCoin(isFavorite: Boolean): ZInstantCoin {
            val coin = ZInstantCoin()
            // Inside apply, bare names are the new coin's fields and this@copyCoin is the source,
            // so every field added to the class must also be added here. A field left out keeps
            // its default (0, false, "" or an empty list) in the copy.
            coin.apply {
                pairId = this@copyCoin.pairId
                tradePairName = this@copyCoin.tradePairName
                tradeCurrency = this@copyCoin.tradeCurrency
                quoteCurrency = this@copyCoin.quoteCurrency
                currencyName = this@copyCoin.currencyName
                isCryptoToCrypto = this@copyCoin.isCryptoToCrypto
                isOTCTradeEnabled = this@copyCoin.isOTCTradeEnabled
                iconSelectorNormal = this@copyCoin.iconSelectorNormal
                denominationCurrencyDisplayDecimalPlaces =
                    this@copyCoin.denominationCurrencyDisplayDecimalPlaces
                tradeCurrencyDisplayDecimalPlaces = this@copyCoin.tradeCurrencyDisplayDecimalPlaces
                minimumTradeAmount = this@copyCoin.minimumTradeAmount
                maximumTradeAmount = this@copyCoin.maximumTradeAmount
                minSellQuantity = this@copyCoin.minSellQuantity
                buyPrice = this@copyCoin.buyPrice
                sellPrice = this@copyCoin.sellPrice
                isNew = this@copyCoin.isNew
                percentDiff = this@copyCoin.percentDiff
                volume = this@copyCoin.volume
                tradeValue = this@copyCoin.tradeValue
                tradeRateBefore24Hours = this@copyCoin.tradeRateBefore24Hours
                sequence = this@copyCoin.sequence
                isQtLimitEnabled = this@copyCoin.isQtLimitEnabled
                // The parameter shadows the property, so this. is needed to set the new coin's
                // flag rather than name the parameter.
                this.isFavorite = isFavorite
                defaultCategories = this@copyCoin.defaultCategories
                dynamicCategories = this@copyCoin.dynamicCategories
                iconSelectedCoin = this@copyCoin.iconSelectedCoin
                iconSelectorSelected = this@copyCoin.iconSelectorSelected
                coinIcon = this@copyCoin.coinIcon
                coinIconBlue = this@copyCoin.coinIconBlue
                iconV3Blue = this@copyCoin.iconV3Blue
                isExpressCoin = this@copyCoin.isExpressCoin
                isReceiveAllowed = this@copyCoin.isReceiveAllowed
                isSendAllowed = this@copyCoin.isSendAllowed
                pricePrecision = this@copyCoin.pricePrecision
                qtLimitMaxCircuitPercent = this@copyCoin.qtLimitMaxCircuitPercent
                qtLimitMinCircuitPercent = this@copyCoin.qtLimitMinCircuitPercent
                quantityPrecision = this@copyCoin.quantityPrecision
                messageText = this@copyCoin.messageText
            }
            return coin
        }
    }
}
