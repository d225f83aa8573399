/*
 * Models one trending-coin entry that Gson maps from capitalised JSON keys, with helpers that turn
 * loosely typed data into it. Both helpers round-trip the input through JSON using the shared
 * GsonHolder instance. They serialize whatever object they get, then deserialize that text into
 * InstantTrendingCoin, so maps or other objects whose keys match the SerializedName values
 * convert. Unusable input is logged through Logger2 and becomes an empty list or null.
 */
package ralrevik.application.ui.main.ui.instant.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import logging.Logger2
import ralrevik.application.utils.GsonHolder

data class InstantTrendingCoin(
        @Expose
        @SerializedName("CurrencyCode")
        val currencyCode: String,

        @Expose
        @SerializedName("CurrencyName")
        val currencyName: String,

        @Expose
        @SerializedName("Rate")
        val rate: Double,

        @Expose
        @SerializedName("Sequence")
        val sequence: Int,

        @Expose
        @SerializedName("IsNew")
        val isNew: Boolean,

        @Expose
        @SerializedName("Volume")
        val volume: Double,

        @Expose
        @SerializedName("PercentDiff")
        val percentDiff: Double,

        @Expose
        @SerializedName("MessageText")
        val message: String,

        @Expose
        @SerializedName("TradeValue")
        val tradeValue: Double
) {
        companion object {
                private const val TAG = "InstantTrendingCoin"

                /**
                 * Accepts only an ArrayList and converts each element on its own. For example, a
                 * list of two key/value maps yields two coins. Any other type, including null, is
                 * logged and gives an empty list.
                 */
                fun fromListOfObjects(data: Any?): List<InstantTrendingCoin> {
                        val gson = GsonHolder.gson

                        return if (data is ArrayList<*>) data.map {
                                gson.fromJson(gson.toJson(it), InstantTrendingCoin::class.java)
                        } else {
                                Logger2.log(TAG, "Can't convert $data to a list of quick trending coins!")
                                listOf()
                        }
                }

                fun fromObject(data: Any?): InstantTrendingCoin? {
                        val gson = GsonHolder.gson
                        // For null data, toJson produces the text "null", which fromJson turns
                        // back into null, so the next branch logs and returns null.
                        val instantTrendingCoin = gson.fromJson(gson.toJson(data), InstantTrendingCoin::class.java)

                        return if (instantTrendingCoin == null) {
                                Logger2.log(TAG, "Can't convert $data to a list of quick trending coins!")
                                null
                        } else {
                                instantTrendingCoin
                        }
                }
        }
}
