package com.ralrevik.core.db.objects

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Persisted Realm record, one per coinCode. Fields of a managed instance may only be changed
 * inside a write transaction.
 */
open class ZInstantCoin : RealmObject {

    /**
     * Realm rejects a second object with the same key unless the insert uses an update policy, so
     * rewriting a stored coin must upsert.
     */
    @PrimaryKey
    open var coinCode: String = ""

    /**
     * Price and balance are kept as text, so callers must parse them before doing arithmetic.
     */
    open var price: String = ""

    open var balance: String = ""

    open var coinName: String = ""

    open var divisible: Boolean = false

    open var multiples: String = ""

    open var balanceUpdateAt: Long = 0L

    open var priceUpdatedAt: Long = 0L

    open var tickerTitle: String = ""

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

    var pricePrecision: Int = 0

    var quantityPrecision: Int = 0

    open var minimumTradeAmount: Double = 0.0

    var maximumTradeAmount: Double = 0.0

    open var stepAmount: Double = 0.0

    open var icon: String = ""

    var iconSelectorSelected: String = ""

    open var iconSelectorUnselected: String = ""

    open var coinColor: String = ""

    var iconV3Blue: String = ""

    open var iconV3White: String = ""

    open var tagName: String = ""

    open var tagColorCode: String = ""

    open var tagRankBg: String = ""

    var messageText: String = ""

    open var messageVisible: Boolean = false

    var isQtLimitEnabled: Boolean = false

    open var qtLimitAvgQtAmount: Double = 0.0

    open var qtLimitAvgQtDurationInMillis: Long = 0L

    open var qtLimitMinWaitTimeInMillis: Long = 0L

    open var qtLimitVerificationDelayInMillis: Long = 0L

    open var qtLimitSessionExpiryInMillis: Long = 0L

    open var qTLimitSessionPauseTimeInMillis: Long = 0L

    var qtLimitMinCircuitPercent: Double = 0.0

    var qtLimitMaxCircuitPercent: Double = 0.0

    /**
     * Null until assigned; readers of this and code must handle null.
     */
    open var walletType: String? = null

    open var code: String? = null

}
