/*
 * Defines a Realm-persisted record for one tradable coin, holding its display assets, trading
 * limits and precisions, permission flags and a list of category ids. It holds data only; every
 * property has a default so Realm can build instances through the empty constructor.
 */
package com.ralrevik.core.db.objects

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * Extending RealmObject makes each property a stored field, and changes to a managed instance need
 * a write transaction.
 */
open class ZInstantCoin(): RealmObject {
    /**
     * Minimum amounts, fees and availableQuantity are strings, so callers must parse them, and
     * they are empty when unset.
     */
    var nonInstantMinimumAmountInInr: String = ""
    var isHideSellOption: Boolean = false
    var actualTicker: String = ""
    var imageV2: String = ""
    var isReceiveAllowed: Boolean = false
    var nonInstantFeeInInr: String = ""
    var ticker: String = ""
    var nonInstantMinimumAmountInCrypto: String = ""
    /**
     * Numeric limits default to 0.0, so an unset limit looks the same as a real zero.
     */
    var minPrice: Double = 0.0
    var name: String = ""
    var tilesBgColor: String = ""
    var goodTillCancellation: String = ""
    var isSendAllowed: Boolean = false
    var isFavorite: Boolean = false
    var isExpressCoin: Boolean = false
    var timeInForce: String = ""
    var priceDenomination: String = ""
    var pairName: String = ""
    var baseAssetPrecision: Int = 0
    var baseCurrencyDisplayDecimalPlaces: Int = 0
    var quantityPrecision: Int = 0
    var actualWalletPrecision: Int = 0
    var nonInstantMinimumAmountInBtc: String = ""
    var pricePrecision: Int = 0
    var sellTaxRate: Double = 0.0
    var minQuantity: Double = 0.0
    var qtLimitMinCircuitPercent: Double = 0.0
    var nonInstantFeeInBtc: String = ""
    var priceChangePercent: Double = 0.0
    var maxPrice: Double = 0.0
    var stepSize: Double = 0.0
    var dynamicTicker: String = ""
    var quoteAsset: String = ""
    var tickSize: Double = 0.0
    var tilesSelectedBorder: String = ""
    var boxColor: String = ""
    var tilesSelectedBgColor: String = ""
    var denominationCurrencyDisplayDecimalPlaces: Int = 0
    var isBuyAllowed: Boolean = false
    var buyTaxRate: Double = 0.0
    var minNotional: Double = 0.0
    var available: Boolean = false
    var availableQuantity: String = ""
    var qtLimitMaxCircuitPercent: Double = 0.0
    var expiry: String = ""
    var iconSelectorNormal: String = ""
    var tilesBgColorDark: String = ""
    var iconSelectedCoin: String = ""
    var amountPrecision: Int = 0
    var assetType: String = ""
    var iconSelectorSelected: String = ""
    var isSellAllowed: Boolean = false
    var iconV3Blue: String = ""
    var priceChange: Double = 0.0
    var buyPrice: Double = 0.0
    /**
     * Starts as an empty list; once the object is stored, Realm backs it and allows repeated ids.
     */
    var dynamicCategories: RealmList<Long> = realmListOf()
}
