package com.ralrevik.core.db.objects

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/** A quote currency offered in the instant-trade listing: its code, display name and icon URL. */
open class ZQuoteCurrency : RealmObject {
    @PrimaryKey
    var code: String = ""
    var name: String = ""
    var icon: String = ""
    /** Decimal places of amounts in this currency; the buy/sell form formats fiat with it. */
    var currencyPrecision: Int = 0
}
