/*
 * Holds the whole buy/sell screen state as one immutable value. Callers change it by copying it
 * with new fields, as the clear coroutines do inside compareAndSet loops.
 */
package buysell2

import account.data.OpenOrderData
import account.data.PairData
import account.data.PositionData
import account.data.UserData
import ui2.Marker

data class FBuySellUiState(
    val progressState: Marker = Marker.Idle,
    val price: Double? = null,
    val fPairOpenPositionData: PositionData? = null,
    val marginRatioInfo: Triple<Double, Double, Double>? = null,
    val backEnabled: Boolean = true,
    val enableButtons: Boolean = true,
    val actionExecutedInfo: Triple<Boolean, Pair<String, String>, Boolean>? = null,
    val leverageLoading: Boolean? = null,
    val balanceLoading: Boolean? = null,
    val openPositionsLoading: Boolean? = null,
    val openOrdersLoading: Boolean? = null,
    val leverage: Pair<Int, Boolean>? = null,
    val hasNoOpenOrders: Boolean = true,
    val hasNoOpenPositions: Boolean = true,
    val balance: Double? = null,
    val errorMessage: String = "",
    val fPairData: PairData? = null,
    val fUserData: UserData? = null,
    val leverageInfo: Map<String, Pair<Int, Boolean>>? = null,
    val listOfOpenOrders: List<OpenOrderData>? = null,
    val listOfOpenPositions: List<PositionData>? = null,
    val leverageError: String? = null,
    // Guesses (read by FBuySellScreen, set nowhere yet): true, so the server's leverage flag decides.
    val isMarginEnabled: Boolean = true,
    val isLeverageAllowed: Boolean = true,
)
