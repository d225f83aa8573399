/*
 * Maps a coin composition response to CoinCompositionData, using empty-string and 0.0 defaults.
 */
package mapper

import app.crypto.model.CoinCompositionData
import packs.response.CoinCompositionResponse

class CoinCompositionMapper {
    fun map(src: CoinCompositionResponse) = with(src) {
        // quantity and originalQuantity both come from the response's quantity, so the two start
        // out equal.
        CoinCompositionData(
            coinCode = code.orEmpty(),
            composition = composition ?: 0.0,
            coinIconUrl = icon.orEmpty(),
            coinName = name.orEmpty(),
            percentDiff = percentDiff ?: 0.0,
            quantity = quantity ?: 0.0,
            originalQuantity = quantity ?: 0.0
        )
    }
}
