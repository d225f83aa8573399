/*
 * Maps a trending pack response to TrendingPackData, using 0 or 0.0 for missing counts and
 * amounts.
 */
package mapper

import app.crypto.model.TrendingPackData
import packs.response.TrendingPackResponse

object SummaryMapper {
    fun map(src: TrendingPackResponse) = with(src) {
        // A null packId throws NullPointerException.
        TrendingPackData(
                packId = packId!!,
                packName = heading.orEmpty(),
                noOfInvestors = investorCount ?: 0,
                minimumInvestment = minimumInvestment ?: 0.0,
                percentChange = percentChange ?: 0.0,
        )
    }
}
