package app.trade.ui

import account.data.LinkedOrderData
import account.data.PairData
import app.core.ResultOutcome
import ui2.Result

/**
 * UI state of the open orders screen.
 */
data class OpenOrdersUiState(
    /** Pair ID currently being cancelled. */
    val cancelPairId: String = "",
    /** Result of a cancel order operation. */
    val cancelResult: ResultOutcome<String, String>? = null,
    /** TP/SL data for the currently selected pair. */
    val tpSlData: Result<List<LinkedOrderData>> = Result.Idle,
    /** Pair info for the currently selected pair (for formatting TP/SL data). */
    val tpSlPairInfo: PairData? = null,
)
