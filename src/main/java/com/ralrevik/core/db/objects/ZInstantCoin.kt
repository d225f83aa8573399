package com.ralrevik.core.db.objects

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

// Coin entry persisted in Realm. The property accessors read and write through to
// the managed Realm object when one is attached, and use the plain fields otherwise.
public open class ZInstantCoin : RealmObject {
    public var id: Long = 0

    /**
     * Text fields default to an empty string rather than null, so an object that was never filled
     * in still holds non-null text.
     */
    public var iconSelectorSelected: String = ""

    public var currencyName: String = ""

    public var isCryptoToCrypto: Boolean = false

    public var ordinal: Long = 0

    public var coinIconBlue: String = ""

    public var coinIcon: String = ""

    public var isFutures: Boolean = false

    public var localisedCoinName: String = ""

    public var priority: String = ""

    public var buyPrice: Double = 0.0

    public var sellPrice: Double = 0.0

    public var buyTax: String = ""

    public var sellTax: String = ""

    /**
     * The quantity and price limits are strings, unlike buyPrice and sellPrice, so they must be
     * parsed before any numeric comparison.
     */
    public var maxQuantity: String = ""

    public var minQuantity: String = ""

    public var maxPrice: String = ""

    public var minPrice: String = ""

    public var precision: Long = 0

    public var minNotional: Long = 0

    public var percentageChange: Double = 0.0

    public var value24H: Double = 0.0

    public var isSendAllowed: Boolean = false

    public var isReceiveAllowed: Boolean = false

    public var chainName: String = ""

    /**
     * Starts as an empty list, so it is never null.
     */
    public var defaultCategories: RealmList<Long> = realmListOf()

    public var isBuyAllowed: Boolean = false

    public var isSellAllowed: Boolean = false

    public var upiId: String = ""

    public var browser: String = ""

    public var isCryptoFuturesMix: Boolean = false

    public var isMixAndMatch: Boolean = false

    public var tag: String = ""

    public var updatedAt: String = ""

    public var iconSelectedCoin: String = ""

    public var trFee: String = ""

    public var isQtLimitEnabled: Boolean = false

    public var isTransferFeeCc: Boolean = false

    public var returnMessage: String = ""

    public var returnCode: Long = 0

    public var timeStamp: String = ""

    public var telegramLink: String = ""

    public var webLink: String = ""

    public var isUtilityTokenEnabled: Boolean = false

    public var favorite: Boolean = false

    public var coinTypeOfKey: String = ""

    public var label : String = ""

    public var cryptoFuturesMix: String = ""

    public var description: String = ""

    public var contractAddr: String = ""

    public var discord: String = ""

    public var futureValue: String = ""

    public var show24: String = ""

    public var symbol: String = ""

    public var feeType: String = ""

    public var inAppSellFixedFlow: String = ""

    public var listingSite: String = ""

    public var qtLimit: String = ""

    public var web: String = ""

    /**
     * Realm builds objects through this empty constructor when it reads them back, so it has to
     * stay public and take no arguments.
     */
    public constructor () : super()

    /**
     * Fields not listed here keep their defaults: label, cryptoFuturesMix, description,
     * contractAddr, discord, futureValue, show24, symbol, feeType, inAppSellFixedFlow,
     * listingSite, qtLimit and web. The parameter order differs from the declaration order, since
     * isQtLimitEnabled follows percentageChange and coinTypeOfKey follows chainName. Many
     * neighbouring parameters share a type, so named arguments keep a swapped value from compiling
     * unnoticed.
     */
    public constructor (
        id: Long,
        iconSelectorSelected: String,
        currencyName: String,
        isCryptoToCrypto: Boolean,
        ordinal: Long,
        coinIconBlue: String,
        coinIcon: String,
        isFutures: Boolean,
        localisedCoinName: String,
        priority: String,
        buyPrice: Double,
        sellPrice: Double,
        buyTax: String,
        sellTax: String,
        maxQuantity: String,
        minQuantity: String,
        maxPrice: String,
        minPrice: String,
        precision: Long,
        minNotional: Long,
        percentageChange: Double,
        isQtLimitEnabled: Boolean,
        value24H: Double,
        isSendAllowed: Boolean,
        isReceiveAllowed: Boolean,
        chainName: String,
        coinTypeOfKey: String,
        defaultCategories: RealmList<Long>,
        isBuyAllowed: Boolean,
        isSellAllowed: Boolean,
        upiId: String,
        browser: String,
        isCryptoFuturesMix: Boolean,
        isMixAndMatch: Boolean,
        tag: String,
        updatedAt: String,
        iconSelectedCoin: String,
        trFee: String,
        isTransferFeeCc: Boolean,
        returnMessage: String,
        returnCode: Long,
        timeStamp: String,
        telegramLink: String,
        webLink: String,
        isUtilityTokenEnabled: Boolean,
        favorite: Boolean
    ) {
        this.id = id
        this.iconSelectorSelected = iconSelectorSelected
        this.currencyName = currencyName
        this.isCryptoToCrypto = isCryptoToCrypto
        this.ordinal = ordinal
        this.coinIconBlue = coinIconBlue
        this.coinIcon = coinIcon
        this.isFutures = isFutures
        this.localisedCoinName = localisedCoinName
        this.priority = priority
        this.buyPrice = buyPrice
        this.sellPrice = sellPrice
        this.buyTax = buyTax
        this.sellTax = sellTax
        this.maxQuantity = maxQuantity
        this.minQuantity = minQuantity
        this.maxPrice = maxPrice
        this.minPrice = minPrice
        this.precision = precision
        this.minNotional = minNotional
        this.percentageChange = percentageChange
        // Set here, in parameter order, rather than where the field is declared.
        this.isQtLimitEnabled = isQtLimitEnabled
        this.value24H = value24H
        this.isSendAllowed = isSendAllowed
        this.isReceiveAllowed = isReceiveAllowed
        this.chainName = chainName
        this.coinTypeOfKey = coinTypeOfKey
        this.defaultCategories = defaultCategories
        this.isBuyAllowed = isBuyAllowed
        this.isSellAllowed = isSellAllowed
        this.upiId = upiId
        this.browser = browser
        this.isCryptoFuturesMix = isCryptoFuturesMix
        this.isMixAndMatch = isMixAndMatch
        this.tag = tag
        this.updatedAt = updatedAt
        this.iconSelectedCoin = iconSelectedCoin
        this.trFee = trFee
        this.isTransferFeeCc = isTransferFeeCc
        this.returnMessage = returnMessage
        this.returnCode = returnCode
        this.timeStamp = timeStamp
        this.telegramLink = telegramLink
        this.webLink = webLink
        this.isUtilityTokenEnabled = isUtilityTokenEnabled
        this.favorite = favorite
    }
}
