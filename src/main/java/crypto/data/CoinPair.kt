/*
 * Pairs a currency code with a display name and an icon URL. Two instances are equal only when all
 * three strings match exactly, case included, and hashCode combines them in the same order.
 */
package crypto.data

class CoinPair(
    val currencyCode: String,
    val currencyName: String,
    val iconURL: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoinPair) return false

        if (currencyCode != other.currencyCode) return false
        if (currencyName != other.currencyName) return false
        if (iconURL != other.iconURL) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currencyCode.hashCode()
        result = 31 * result + currencyName.hashCode()
        result = 31 * result + iconURL.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoinPair(currencyCode=$currencyCode, currencyName=$currencyName, iconURL=$iconURL)"
    }
}
