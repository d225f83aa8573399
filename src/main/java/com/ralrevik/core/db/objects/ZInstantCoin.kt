/*
 * Defines one coin or trading-pair record that is stored as a Realm object keyed by pairId and
 * also filled by Gson from JSON. @SerializedName maps short or differently named JSON keys onto
 * the properties. Most members are mutable properties with empty, zero or false defaults. A few
 * methods derive values from them: isExpired parses expiry, isReadyForReceive combines two flags,
 * and getCampaignList and getBinaryDocMap parse JSON held in string properties. copyCoin builds a
 * fresh instance that carries only a chosen subset of properties, and the two constructors either
 * leave everything at its default or set an early block of fields by position.
 */
package com.ralrevik.core.db.objects

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

// Coin entry persisted in Realm. The property accessors read and write through to
// the managed Realm object when one is attached, and use the plain fields otherwise.
public open class ZInstantCoin : RealmObject {
    /**
     * Separate from pairId, which is the Realm primary key. Only the long constructor sets id, and
     * copyCoin leaves it at 0 in the copy.
     */
    public var id: Long = 0

    public var iconSelectorSelected: String = ""

    public var currencyName: String = ""

    public var isCryptoToCrypto: Boolean = false

    public var ordinal: Long = 0

    public var coinIconBlue: String = ""

    public var coinIcon: String = ""

    public var isFutures: Boolean = false

    public var localisedCoinName: String = ""

    public var priority: String = ""

    /**
     * The two prices are numeric, while the tax, quantity and price-limit fields below are held as
     * text, so callers must parse those before doing arithmetic.
     */
    public var buyPrice: Double = 0.0

    public var sellPrice: Double = 0.0

    public var buyTax: String = ""

    public var sellTax: String = ""

    public var maxQuantity: String = ""

    public var minQuantity: String = ""

    public var maxPrice: String = ""

    public var minPrice: String = ""

    public var precision: Long = 0

    public var minNotional: Long = 0

    public var percentageChange: Double = 0.0

    public var value24H: Double = 0.0

    public var isSendAllowed: Boolean = false

    /**
     * One of the two flags isReadyForReceive requires; the other is networkEnabled.
     */
    public var isReceiveAllowed: Boolean = false

    public var chainName: String = ""

    /**
     * Starts as an empty list. The long constructor and copyCoin assign a whole list here rather
     * than adding elements to this one.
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

    /**
     * Set by the long constructor. copyCoin sets isFavorite instead, so this stays false in a
     * copy.
     */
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

    var nonInstantMinimumAmountInInr: String = ""

    var isHideSellOption: Boolean = false

    var actualTicker: String = ""

    var imageV2: String = ""

    var nonInstantFeeInInr: String = ""

    var ticker: String = ""

    var nonInstantMinimumAmountInCrypto: String = ""

    var name: String = ""

    var tilesBgColor: String = ""

    var goodTillCancellation: String = ""

    // favorite (above) already takes setFavorite on the JVM.
    @set:JvmName("setIsFavorite")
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

    var qtLimitMinCircuitPercent: Double = 0.0

    var nonInstantFeeInBtc: String = ""

    var priceChangePercent: Double = 0.0

    var stepSize: Double = 0.0

    var dynamicTicker: String = ""

    var quoteAsset: String = ""

    var tickSize: Double = 0.0

    var tilesSelectedBorder: String = ""

    var boxColor: String = ""

    var tilesSelectedBgColor: String = ""

    var denominationCurrencyDisplayDecimalPlaces: Int = 0

    var buyTaxRate: Double = 0.0

    var available: Boolean = false

    var availableQuantity: String = ""

    var qtLimitMaxCircuitPercent: Double = 0.0

    /**
     * Held as text. isExpired treats any value that isn't a whole number, such as "" or "1.5", as
     * not expired; for example "1000" lies before the current epoch millisecond count, so it reads
     * as expired.
     */
    var expiry: String = ""

    /** No expiry means the coin never expires; otherwise it is an epoch time in milliseconds. */
    fun isExpired(): Boolean = expiry.toLongOrNull()?.let { it < System.currentTimeMillis() } ?: false

    var iconSelectorNormal: String = ""

    var tilesBgColorDark: String = ""

    var amountPrecision: Int = 0

    var assetType: String = ""

    var iconV3Blue: String = ""

    var priceChange: Double = 0.0

    /**
     * copyCoin carries this into copies alongside defaultCategories, but only defaultCategories is
     * a constructor parameter.
     */
    var dynamicCategories: RealmList<Long> = realmListOf()

    /**
     * Realm primary key, so at most one stored coin exists per pairId, and a copy made by copyCoin
     * keeps its source's key. Gson fills this from a key spelled exactly pairId, which is distinct
     * from the text key pairID below.
     */
    @PrimaryKey
    var pairId: Long = 0

    /**
     * Where the annotation repeats the property name, it fixes the JSON key, so renaming the
     * Kotlin property does not change what Gson reads or writes.
     */
    @SerializedName("name1")
    var name1: String = ""

    @SerializedName("name2")
    var name2: String = ""

    @SerializedName("c1")
    var c1: String = ""

    @SerializedName("c2")
    var c2: String = ""

    @SerializedName("nam")
    var nam: String = ""

    @SerializedName("sel")
    var sel: String = ""

    @SerializedName("pgs")
    var pgs: String = ""

    @SerializedName("c")
    var c: String = ""

    @SerializedName("cn")
    var cn: String = ""

    /**
     * A text value under JSON key pairID. It is a different property from the Long primary key
     * pairId, because Gson matches key case exactly.
     */
    @SerializedName("pairID")
    var pairID: String = ""

    @SerializedName("imgUrl")
    var imgUrl: String = ""

    @SerializedName("pair")
    var pair: String = ""

    @SerializedName("avp")
    var avp: Double = 0.0

    @SerializedName("a")
    var a: String = ""

    @SerializedName("b")
    var b: String = ""

    @SerializedName("av")
    var av: String = ""

    @SerializedName("mn")
    var mn: Double = 0.0

    @SerializedName("mx")
    var mx: Double = 0.0

    @SerializedName("p")
    var p: String = ""

    @SerializedName("v")
    var v: String = ""

    @SerializedName("t")
    var t: String = ""

    @SerializedName("c1v")
    var c1v: Double = 0.0

    @SerializedName("c1vd")
    var c1vd: Int = 0

    @SerializedName("c2vd")
    var c2vd: Int = 0

    @SerializedName("origin")
    var origin: String = ""

    @SerializedName("bxSymbol")
    var bxSymbol: String = ""

    @SerializedName("bxFromCurrency")
    var bxFromCurrency: String = ""

    @SerializedName("port")
    var port: String = ""

    @SerializedName("oms")
    var oms: Int = 0

    @SerializedName("c2dv")
    var c2dv: Int = 0

    /**
     * Distinct from c1vd above: Gson matches keys exactly, so c1dv and c1vd fill different
     * properties.
     */
    @SerializedName("c1dv")
    var c1dv: Int = 0

    @SerializedName("exchangeScheme")
    var exchangeScheme: String = ""

    @SerializedName("bxNetworkFromCurrency")
    var bxNetworkFromCurrency: String = ""

    var percentDiff: Double = 0.0

    var isNew: Boolean = false

    // Prices of this coin in the other quote currencies
    var currPairs: RealmList<ZCurrPair> = realmListOf()

    // 24-hour change in percent, as sent
    var perc24h: String = ""

    /**
     * From here on, several properties read JSON keys that differ from their names; for example,
     * rcc fills consumerRate. A payload that uses the property name as the key leaves such a value
     * at its default.
     */
    @SerializedName("rcc")
    var consumerRate: Double = 0.0

    @SerializedName("rcp")
    var producerRate: Double = 0.0

    @SerializedName("dps")
    var dps: String = ""

    @SerializedName("stake")
    var stake: Double = 0.0

    var isOTCTradeEnabled = false

    @SerializedName("dvsp")
    var displaceSellerPrice: Double = 0.0

    @SerializedName("exchangelistpanicmsg")
    var exchangeListPanicMsg = ""

    open var coinCode: String = ""

    open var price: String = ""

    open var balance: String = ""

    open var coinName: String = ""

    open var divisible: Boolean = false

    open var multiples: String = ""

    open var balanceUpdateAt: Long = 0L

    open var priceUpdatedAt: Long = 0L

    open var tickerTitle: String = ""

    /**
     * Defaults to 1, not 0. The class has a no-argument constructor, so Gson runs the initializers
     * and keeps 1 when the JSON omits this key.
     */
    open var formateType: Int = 1

    open var fiatValue: Double = 0.0

    open var coinType: String = ""

    open var baseCurrency: String = ""

    open var isSelectedBaseCurrency: Boolean = false

    open var linked: Boolean = false

    open var sellFees: String = ""

    open var buyFees: String = ""

    open var blockchainNetworks: String = ""

    open var stable: Boolean = false

    open var minimumTradeAmount: Double = 0.0

    var maximumTradeAmount: Double = 0.0

    open var stepAmount: Double = 0.0

    open var icon: String = ""

    open var iconSelectorUnselected: String = ""

    open var coinColor: String = ""

    open var iconV3White: String = ""

    open var tagName: String = ""

    open var tagColorCode: String = ""

    open var tagRankBg: String = ""

    var messageText: String = ""

    open var messageVisible: Boolean = false

    open var qtLimitAvgQtAmount: Double = 0.0

    open var qtLimitAvgQtDurationInMillis: Long = 0L

    open var qtLimitMinWaitTimeInMillis: Long = 0L

    open var qtLimitVerificationDelayInMillis: Long = 0L

    open var qtLimitSessionExpiryInMillis: Long = 0L

    open var qTLimitSessionPauseTimeInMillis: Long = 0L

    /**
     * Nullable, so an absent value stays null rather than empty, unlike most text properties here.
     */
    open var walletType: String? = null

    @SerializedName("nm")
    open var code: String? = null

    @SerializedName("dec")
    var decimals = 0

    @SerializedName("ne")
    var networkEnabled = false

    @SerializedName("nd")
    var networkDisabled = false

    @SerializedName("shname")
    var shortName: String? = null

    @SerializedName("nc")
    var networkChain: String? = null

    @SerializedName("lc")
    var iconUrl = ""

    @SerializedName("mmc")
    var mmCoin: Long = 0

    @SerializedName("cui")
    var executionAllowed: Int = 0

    @SerializedName("dst")
    var deposit = 0

    @SerializedName("wth")
    var withdraw = 0

    @SerializedName("exch")
    var exchange = 0

    @SerializedName("bipId")
    var bip = 0

    @SerializedName("ci")
    var category = ""

    @SerializedName("ct")
    var categoryType = ""

    @SerializedName("qc")
    var quoteCurrency: String = ""

    @SerializedName("so")
    var sequence: Int = 0

    @SerializedName("isBrc")
    var isBrc: Boolean = false

    /**
     * Kept as raw text and turned into objects only when getCampaignList is called.
     */
    @SerializedName("campaignTokens")
    var campaignJson: String? = null

    /**
     * Parses campaignJson again on each call, so every call returns a separate list. Null or empty
     * text returns null without parsing. Text that Gson cannot parse into the list type also
     * returns null, so callers cannot tell missing from malformed. For example, "[]" gives an
     * empty list, not null.
     */
    fun getCampaignList(): MutableList<CampaignEntity>? {
        return try {
            if (!campaignJson.isNullOrEmpty())
                // The anonymous TypeToken subclass keeps the generic element type at runtime,
                // which erasure would otherwise lose. Without it, Gson would build generic maps
                // instead of CampaignEntity elements.
                Gson().fromJson(
                    campaignJson,
                    object : TypeToken<MutableList<CampaignEntity>>() {}.type
                )
            else
                null
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * A nullable flag, so null stays distinct from false.
     */
    var isAddressRequired: Boolean? = null

    // Cached result of parsing binaryDocJson; not persisted
    @Transient
    private var binaryDocMap: Map<String, List<String>>? = null

    /**
     * Raw text under JSON key st_bin_doc, which getBinaryDocMap parses.
     */
    @SerializedName("st_bin_doc")
    var binaryDocJson: String? = null

    /**
     * Returns the cached map when one is present. Otherwise it parses binaryDocJson, treating null
     * text as {}, so a coin without that text gets an empty map rather than null. The first
     * non-null result is cached and returned by every later call on this instance. For example,
     * {"k":["x","y"]} gives a map from k to the list x, y.
     */
    fun getBinaryDocMap(): Map<String, List<String>>? {
        if (binaryDocMap != null) return binaryDocMap

        val gson = Gson()
        val type = object : TypeToken<Map<String, List<String>>>() {}.type

        return try {
            // The result is stored in the cache before it is returned. If Gson returns null, as it
            // does for the text null, the cache stays empty and the next call parses again.
            binaryDocMap = gson.fromJson(binaryDocJson ?: "{}", type)
            binaryDocMap
        } catch (ignore: Exception) {
            // The cache is already empty on this path. Keeping it empty means malformed text is
            // parsed again on each call and returns null each time.
            binaryDocMap = null
            null
        }
    }

    /**
     * True only when both networkEnabled (JSON key ne) and isReceiveAllowed are true.
     * networkDisabled is not consulted here.
     */
    fun isReadyForReceive(): Boolean {
        return networkEnabled && isReceiveAllowed
    }

    @SerializedName("minSellQty")
    var minSellQuantity: Double = 0.0

    /**
     * Defaults to true, unlike the other flags. Because Gson uses the no-argument constructor, a
     * payload without this key leaves it true.
     */
    @SerializedName("addressCheckRequired")
    var addressCheckRequired: Boolean = true

    var tradePairName: String = ""

    var tradeCurrency: String = ""

    var tradeCurrencyDisplayDecimalPlaces: Int = 0

    var volume: Double = 0.0

    var tradeValue: Double = 0.0

    var tradeRateBefore24Hours: Double = 0.0

    /**
     * copyCoin is an extension declared inside the companion, so code outside the class needs the
     * companion in scope to call it, for example by importing ZInstantCoin.Companion.copyCoin or
     * calling inside with(ZInstantCoin) { }.
     */
    companion object {
        // Copies this coin into a new unmanaged instance with the given favourite flag.
        fun ZInstantCoin.copyCoin(isFavorite: Boolean): ZInstantCoin {
            // Built with the no-argument constructor, so every property not assigned below keeps
            // its default in the copy, including id, favorite, expiry, campaignJson and
            // binaryDocJson.
            val coin = ZInstantCoin()
            // Inside apply, this and unqualified names refer to the new coin, while this@copyCoin
            // is the coin being copied.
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
                // The explicit this is needed because the parameter isFavorite shadows the
                // property inside apply. The flag comes from the argument, not from the source
                // coin.
                this.isFavorite = isFavorite
                // The three list properties here and below are assigned straight from the source;
                // no new lists are built in this method.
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
                coinName = this@copyCoin.coinName
                currPairs = this@copyCoin.currPairs
                perc24h = this@copyCoin.perc24h
            }
            return coin
        }
    }

    /**
     * Realm Kotlin requires a public empty constructor. copyCoin also starts from this one, and
     * because it exists, Gson runs the property initializers when creating instances.
     */
    public constructor () : super()

    /**
     * Arguments are positional, and in places their order differs from the declaration order:
     * isQtLimitEnabled follows percentageChange, and coinTypeOfKey follows chainName. Properties
     * not listed keep their defaults, including pairId, so every coin built this way has primary
     * key 0 until pairId is set.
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
        // Sets favorite, not isFavorite, so isFavorite stays false on instances built here.
        this.favorite = favorite
    }
}
