package com.ralrevik.core.db.objects

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class ZInstantCoin : RealmObject {
    /**
     * Primary key, so each stored row needs its own pairId; every row left at the default 0 shares
     * one key.
     */
    @PrimaryKey
    var pairId: Long = 0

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
     * Separate from pairId: this String is read from the JSON key "pairID", which differs from
     * "pairId" only in case.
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

    @SerializedName("c1dv")
    var c1dv: Int = 0

    var denominationCurrencyDisplayDecimalPlaces: Int = 0

    @SerializedName("exchangeScheme")
    var exchangeScheme: String = ""

    @SerializedName("bxNetworkFromCurrency")
    var bxNetworkFromCurrency: String = ""

    var percentDiff: Double = 0.0

    var isNew: Boolean = false

    /**
     * The JSON key "rcc" is mapped to a different property name.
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

    var dynamicCategories: RealmList<Long> = realmListOf()

    var iconSelectedCoin = ""

    var iconSelectorNormal = ""

    @SerializedName("exchangelistpanicmsg")
    var exchangeListPanicMsg = ""
}
