/*
 * Holds one coin's listing record as a Realm object, filled from JSON by Gson through the short
 * keys given in each @SerializedName. Two fields keep raw JSON text, the campaign tokens and a
 * binary document, which getCampaignList and getBinaryDocMap parse when called. Only the binary
 * document map is cached, in a transient field. isReadyForReceive combines the network and receive
 * flags into one check.
 */
package com.ralrevik.core.db.objects

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmObject

open class ZInstantCoin : RealmObject {

    @SerializedName("id")
    var id = 0L

    @SerializedName("nm")
    var code = ""

    @SerializedName("fn")
    var name = ""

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

    @SerializedName("pid")
    var pairId: Long = 0


    var minimumTradeAmount: Double = 0.0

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

    @SerializedName("campaignTokens")
    var campaignJson: String? = null
    /**
     * Parses with a new Gson on every call and caches nothing. Null or empty text and malformed
     * JSON all give null, while "[]" gives an empty list.
     */
    fun getCampaignList(): MutableList<CampaignEntity>? {
        return try {
            if (!campaignJson.isNullOrEmpty())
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

    var isAddressRequired: Boolean? = null

    // Cached result of parsing binaryDocJson; not persisted
    @Transient
    private var binaryDocMap: Map<String, List<String>>? = null

    @SerializedName("st_bin_doc")
    var binaryDocJson: String? = null


    fun getBinaryDocMap(): Map<String, List<String>>? {
        // Once a map is cached, later changes to binaryDocJson are not seen by this method.
        if (binaryDocMap != null) return binaryDocMap

        val gson = Gson()
        val type = object : TypeToken<Map<String, List<String>>>() {}.type

        return try {
            // A null binaryDocJson parses as "{}", so the caller gets an empty map rather than
            // null.
            binaryDocMap = gson.fromJson(binaryDocJson ?: "{}", type)
            binaryDocMap
        } catch (ignore: Exception) {
            // A failed parse leaves the cache empty, so the next call tries again.
            binaryDocMap = null
            null
        }
    }

    fun isReadyForReceive(): Boolean {
        // Uses only networkEnabled and isReceiveAllowed; networkDisabled is not read here.
        return networkEnabled && isReceiveAllowed
    }

    @SerializedName("ra")
    var isReceiveAllowed: Boolean = false

    @SerializedName("sa")
    var isSendAllowed: Boolean = false

    @SerializedName("seq")
    var percentDiff: Double = 0.0


    @SerializedName("sp")
    var sellPrice: Double = 0.0

    @SerializedName("minSellQty")
    var minSellQuantity: Double = 0.0

    @SerializedName("pricePrecision")
    var pricePrecision: Int = 0
    /**
     * The true default stays when the JSON has no addressCheckRequired key.
     */
    @SerializedName("addressCheckRequired")
    var addressCheckRequired: Boolean = true

}
