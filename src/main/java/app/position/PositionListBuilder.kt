/*
 * Fills a lazy list from the positions Outcome. A failure becomes one status row with retry, and
 * loading becomes placeholder rows. Success becomes one card per position, or a single empty-state
 * row. Pair info, prices and the three callbacks pass unchanged to each card.
 */
package app.position

import androidx.compose.foundation.lazy.LazyListScope
import account.data.PairData
import account.data.PositionData
import app.core.Outcome
import future.response.socket.PriceInfo

class PositionListBuilder(
    val data: Outcome<String, List<PositionData>>,
    val flag: Boolean,
    val onRetry: () -> Unit,
    val pairInfoMap: Map<String, PairData>,
    val priceMap: Map<String, PriceInfo>,
    val onAddTpSl: (PositionData, PairData) -> Unit,
    val onClosePosition: (PositionData, PairData) -> Unit,
    val onMarginClick: (PositionData, PairData) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        when (data) {
            is Outcome.Failure -> scope.item { ListStatusItem(flag, data, onRetry)(this) }

            Outcome.Loading -> {
                // Loading shows exactly five placeholder rows from
                // PositionComposables.itemsLambda.
                scope.items(5, itemContent = PositionComposables.itemsLambda)
            }

            is Outcome.Success -> {
                // Null and empty data both lead to a single PositionComposables.itemLambda row.
                if (data.data.isNullOrEmpty()) {
                    scope.item(content = PositionComposables.itemLambda)
                } else {
                    val positions = data.data

                    val localSize = positions.size

                    val localIndexedKeyMapper = IndexedKeyMapper(positions, NullKeyFunction)

                    val localPositionItemContent = PositionItemContent(positions, pairInfoMap, priceMap, onAddTpSl, onClosePosition, onMarginClick)

                    // A null key is passed, so rows are tracked by index. The mapper fills the
                    // content type slot and gives null for every row.
                    scope.items(localSize, null, localIndexedKeyMapper) { localPositionItemContent(this, it) }
                }
            }
        }
    }
}
