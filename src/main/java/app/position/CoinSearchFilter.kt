/*
 * Serves two callers chosen by kind: kind 0 loads a position and its pair into a detail sheet and
 * shows it, and any other kind filters coin symbols against a search constraint.
 */
package app.position

import account.data.PairData
import account.data.PositionData
import app.checkout.PositionDetailSheetState
import coins.ui.CoinSelectorAdapter
import kotlinx.coroutines.launch

class CoinSearchFilter(val coinListViewModel: Any, val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 -> {
                val value = coinListViewModel as PositionDetailSheetState
                value.sheetJob = p1 as PositionData
                value.sheetAnimation = p2 as PairData
                value.showSheet()
                // Returns Unit to satisfy the Any return type of this branch.
                return Unit
            }
            else -> {
                val adapter = coinListViewModel as CoinSelectorAdapter
                val list = p1 as List<String>
                val constraint = p2 as String
                // Keeps symbols whose code or coin full name contains the constraint, ignoring case
                return list.filter { symbol ->
                    symbol.contains(constraint, ignoreCase = true) ||
                        (adapter.coinsBySymbol[symbol]?.fullName ?: "").contains(constraint, ignoreCase = true)
                }
            }
        }
    }
}
