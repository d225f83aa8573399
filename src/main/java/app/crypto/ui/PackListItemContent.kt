/*
 * Renders the pack row at a given index by reading that pack from packs and wrapping the click in
 * a remembered lambda. It then passes the pack's fields to showProfitCard.
 */
package app.crypto.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.synenia.MyPackUiData

// ==========================================================
// 4. Item Content Class
// ==========================================================
class PackListItemContent(
    private val packs: List<MyPackUiData>,
    private val onItemClick: (MyPackUiData) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within packs; the list lookup throws otherwise.
        val pack    = packs[index]
        // Keyed by the click handler and the item so the lambda is stable per item
        val onClick = remember(onItemClick, pack) { { onItemClick(pack) } }
        // Fields are passed under other names: for example, investedValue goes in as
        // acquisitionRate and percentage as quantity.
        showProfitCard(
            title = pack.packName,
            profitStatus = pack.getTrend(),
            acquisitionRate = pack.investedValue,
            buyRate = pack.currentValue,
            sellRate = pack.pnlValue,
            quantity = pack.percentage,
            onClick = onClick,
            currency = pack.quoteCurrency
        )
    }
}
