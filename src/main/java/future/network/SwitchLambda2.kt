package future.network

import androidx.compose.ui.focus.FocusManager
import buysell2.BuySellScreenState
import buysell2.ResetValuesCoroutine
import com.ralrevik.feature.future.listing.FPairVM

/**
 * Pair-select action of the futures buy/sell screen (case 2 of the merged dispatcher, the only one
 * called): drops focus, clears the order inputs of the previous pair, then listens to the chosen
 * pair.
 */
class SwitchLambda2(
    val kind: Int,
    private val focusManager: FocusManager,
    private val orderInputState: BuySellScreenState,
    private val pairVm: FPairVM,
) : (String) -> Unit {
    override fun invoke(pairId: String) {
        focusManager.clearFocus()
        ResetValuesCoroutine(orderInputState).run()
        pairVm.startListenPairInfo(pairId, false)
    }
}
