package app.position

import account.data.PairData
import account.data.PositionData
import future.response.socket.PriceInfo
import app.coin.composition.ContentBuilderLambda
import androidx.lifecycle.viewModelScope
import app.trade.ui2.AddTPSLSheetState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TpslSubmitHandler(
    private val viewModel: PositionViewModel,
    private val addState: AddTPSLSheetState,
    private val capturedMarkPrices: Map<String, PriceInfo>,
) {
    operator fun invoke(position: PositionData, pairData: PairData) {
        val pair = position.contractPair
        val sheetState = addState
        // The mark prices given at construction go to the sheet as they are.
        val markPricesSnapshot = capturedMarkPrices
        val onResult: (Pair<Double, Double>) -> Unit = { lockedQuantities ->
            // lockedQuantities.first = TP quantity, lockedQuantities.second = SL quantity
            ContentBuilderLambda(sheetState, position, pairData, markPricesSnapshot, 3)(lockedQuantities)
        }
        // This holder lets the launched coroutine cancel its own job once quantities arrive.
        val jobRef = Ref.ObjectRef<Job?>()
        // The sheet opens only if the order state loads successfully, and a failed load ends
        // without showing it.
        // Dispatched, not immediate: the job is in jobRef before the coroutine reads the first
        // state, so it can cancel itself there instead of reopening the sheet on a later one.
        jobRef.element = viewModel.viewModelScope.launch(Dispatchers.Main) {
            LockedQuantityCoroutine(
                viewModel = viewModel,
                symbol = pair,
                onResult = onResult,
                jobRef = jobRef,
            ).run()
        }
    }
}
