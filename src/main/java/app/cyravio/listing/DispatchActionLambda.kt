/*
 * Packs three values into one Function0 and, by kind, runs one of eight actions: hiding coach
 * marks, opening pack detail, refreshing futures view models, logging a long order before a buy,
 * dispatching a pair action, guarded KYC back navigation, hiding a sheet, or decoding a
 * serializable value. Each kind casts its args to the types it expects, so a mismatch fails only
 * when invoked. Kinds 0 to 6 return Unit, and the remaining kinds return the decoded value or
 * null.
 */
package app.cyravio.listing

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.actions.PairActionLambda
import app.navigation2.CryptoPackNavigator
import app.events.TradeEventProperties
import feature.future.FutureMasterViewModel
import feature.future.FutureState
import app.futures.buysell.BuySellScreenState
import buysell2.BuySellViewModel
import app.futures.buysell.RefreshBuySellJob
import app.futures.enums.OrderSide
import app.util2.FPairDetailScreenState
import kyc.home.KycScreenState
import kyc.home.KycUiState
import app.setup.AnalyticsPublisher
import app.sheethost.SheetHost
import com.ralrevik.cyravio.listing.state.AllPackUiState
import com.ralrevik.feature.future.listing.FPairVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.TaggedDecoder

class DispatchActionLambda(
    // Selects which captured action runs; the three args are interpreted per kind
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
) : Function0<Any?> {

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // result is only assigned on the decoding branch; every other kind returns Unit directly.
        var result: Any? = null
        when (kind) {
            0 -> {
                val uiState = firstArg as AllPackUiState
                val onCoachMarkDone = secondArg as () -> Unit
                val state = thirdArg as CryptoPackScreenState
                // In this kind, the callback runs before the hide job is launched, and the job
                // runs later in the screen's coroutine scope.
                if (uiState.autoCoachMark) {
                    onCoachMarkDone()
                }
                state.coroutineScope.launch(block = HideCoachMarksJob(state, null))
                return Unit
            }

            1 -> {
                val navigator = firstArg as CryptoPackNavigator
                val packId = secondArg as Long?
                val symbol = thirdArg as String?
                navigator.navigateToPackDetail(packId, symbol ?: "")
                return Unit
            }

            2 -> {
                val masterVm = firstArg as FutureMasterViewModel
                val vm = secondArg as FPairVM
                val viewModel = thirdArg as BuySellViewModel
                // The two refresh calls run in order on the calling thread, and only the buy/sell
                // refresh is launched on IO in viewModel's scope.
                masterVm.refresh()
                vm.refresh()
                viewModel.viewModelScope.launch(Dispatchers.IO, block = RefreshBuySellJob(viewModel, null))
                return Unit
            }

            3 -> {
                val publisher = firstArg as AnalyticsPublisher
                val screenState = secondArg as BuySellScreenState
                val onBuySell = thirdArg as (OrderSide) -> Unit
                // The analytics event is published before the order callback, and the side is
                // always BUY in this kind.
                publisher.publish("Futures Long Order Placed", TradeEventProperties(screenState, 8))
                onBuySell(OrderSide.BUY)
                return Unit
            }

            4 -> {
                val appState = firstArg as FutureState
                val vm = secondArg as FPairVM
                val pairState = thirdArg as FPairDetailScreenState?
                appState.actions.dispatch(PairActionLambda(7, vm, pairState))
                return Unit
            }

            5 -> {
                val state = firstArg as KycUiState
                val onNavigateUp = secondArg as () -> Unit
                val kycState = thirdArg as KycScreenState
                // With no unsaved changes the screen navigates up at once; otherwise it stays put
                // and shows the exit dialog.
                if (!state.hasUnsavedChanges) {
                    onNavigateUp()
                } else {
                    kycState.setExitDialogVisible(true)
                }
                return Unit
            }

            6 -> {
                val scope = firstArg as CoroutineScope
                val sheetState = secondArg as SheetState
                val showSheet = thirdArg as MutableState<Boolean>
                // The hide runs as a coroutine in the caller's scope, and showSheet goes to the
                // job so it can update the visibility flag.
                scope.launch(block = SheetHost.HideSheetJob(sheetState, showSheet, null))
                return Unit
            }

            else -> {
                // Kind 7 and any other unmatched value decode with the captured decoder and
                // deserializer.
                val decoder = firstArg as TaggedDecoder<*>
                val deserializer = secondArg as DeserializationStrategy<*>
                // Null is returned without decoding when the value is absent and not nullable
                if (deserializer.descriptor.isNullable || decoder.decodeNotNullMark()) {
                    result = decoder.decodeSerializableValue(deserializer)
                }
                return result
            }
        }
    }
}
