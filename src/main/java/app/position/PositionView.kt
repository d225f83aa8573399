/*
 * Renders the open-positions table and connects its row actions to the TP/SL, position detail,
 * close-position and margin bottom sheets. The sheet state holders are created once here and
 * shared by the table callbacks, the sheets and two result effects. The view model's state feeds
 * every sheet. When the order or margin result turns to Success or Error, the matching effect runs
 * the sheet actions, shows a banner and calls resetState one second later.
 */
package app.position

import android.content.Context
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.MessageType
import app.core.Outcome
import app.checkout.ClosePositionSheet
import app.checkout.rememberClosePositionSheetState
import ui2.LocalUserConfig
import ui2.NumberUtils
import app.deferred.DeferredActionInvoker
import app.image.ConfiguredLambda
import app.trade.ui2.TpslBottomSheet
import app.checkout.showCheckoutSheet
import app.checkout.PositionDetailSheetState
import app.socket.flow.DispatchAction
import api2.DeferredActionRunner
import app.trade.ui2.AddTpslSheetStateFactory.rememberAddTpslSheetState
import account.data.BalanceData
import account.data.PairData
import account.data.PositionData
import feature.future.FutureState
import feature.future.FutureStateFlows
import future.response.socket.PriceInfo
import pelmetor.PelmeTorSheet
import pelmetor.PelmeTorSheetState
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import ui2.Result
import java.util.Locale

//region render position view
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderPositionView(
    pairInfoMap: Map<String, PairData>,
    priceMap: Map<String, PriceInfo>,
    data: Outcome<String, List<PositionData>>,
    balance: BalanceData?,
    onRetry: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    viewModel: PositionViewModel = koinViewModel(),
    appState: FutureState = FutureStateFlows.kycFlow.current,
    context: Context = LocalContext.current,
) {
    val marginSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val marginScope = rememberCoroutineScope()
    // This currency is captured once when PelmeTorSheetState is created. The banners use the
    // separate currency value read further down.
    val marginCurrency = LocalUserConfig.current.currency
    val marginContext = LocalContext.current
    // Keyed only on scope and context, so a later currency change does not reach an existing
    // PelmeTorSheetState.
    val pelmeTorSheet = remember(marginScope, marginContext) {
        PelmeTorSheetState(marginScope, marginSheetState, marginCurrency, marginContext)
    }

    // tpslSheet is shared by the table's submit handler, the order effect and TpslBottomSheet.
    // closeSheet is shared by the order effect and ClosePositionSheet.
    val tpslSheet = rememberAddTpslSheetState()
    val closeSheet = rememberClosePositionSheetState()

    val tpslScope = rememberCoroutineScope()
    val tpslSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on both scope and sheet state, so a new instance of either rebuilds the detail sheet
    // holder.
    val tpslPositionSheet = remember(tpslScope, tpslSheetState) {
        PositionDetailSheetState(tpslSheetState, tpslScope)
    }

    val currency = LocalUserConfig.current.currency
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reading value during composition makes every emission recompose. That lets the two effects
    // restart whenever their key state changes.
    val uiState = viewModel.state.collectAsStateWithLifecycle().value

    // Reacts to the order result: closes the sheets and shows a banner before resetting the state
    LaunchedEffect(uiState.orderState) {
        val orderState = uiState.orderState
        if (orderState is Result.Loading || orderState is Result.Idle) return@LaunchedEffect
        // Only a successful order calls onRetry, and it runs before the sheets and keyboard are
        // hidden. An error skips it.
        if (orderState is Result.Success) onRetry()
        DeferredActionInvoker(tpslSheet, 9)()
        closeSheet.hideSheet()
        keyboardController?.hide()
        // isTpslOrder is treated as three cases. Null selects the first success banner, true the
        // second and false the third. Only the null case lowercases the data, using Locale.ROOT so
        // the casing does not depend on the device language.
        val isAddition = uiState.isTpslOrder
        if (orderState is Result.Success && isAddition == null) {
            appState.mainAction.showSheet(
                context.getString(2131952417),
                context.getString(2131952416, orderState.data.lowercase(Locale.ROOT)),
                MessageType.Success,
                true
            )
        } else if (orderState is Result.Success) {
            if (isAddition == true) {
                appState.mainAction.showSheet(
                    context.getString(2131952444),
                    context.getString(2131952443, orderState.data, currency),
                    MessageType.Success,
                    true
                )
            } else {
                appState.mainAction.showSheet(
                    context.getString(2131952438),
                    context.getString(2131952437, orderState.data, currency),
                    MessageType.Success,
                    true
                )
            }
        } else if (orderState is Result.Error) {
            // The error text from the result is shown as-is as the banner body.
            appState.mainAction.showSheet(
                context.getString(2131951894),
                orderState.error,
                MessageType.Error,
                true
            )
        }
        // If orderState changes during this pause, the effect is cancelled and restarted, so this
        // run never reaches resetState.
        delay(1000)
        viewModel.resetState()
    }

    // Reacts to the margin result: closes the margin sheet and shows a banner before resetting the state
    LaunchedEffect(uiState.marginState) {
        // This effect is keyed only on marginState. If it bails out here because an order is
        // loading, it does not run again when the order finishes.
        if (uiState.orderState is Result.Loading) return@LaunchedEffect
        // Loading and Idle, including the reset below, leave the margin sheet and banner alone.
        if (uiState.marginState is Result.Loading || uiState.marginState is Result.Idle) return@LaunchedEffect
        // Runs for both Success and Error, before either banner is shown.
        ConfiguredLambda(pelmeTorSheet, 9)()
        val balanceState = uiState.marginState
        if (balanceState is Result.Success) {
            // The margin amount is formatted by NumberUtils.formatNumberDefaults and followed by
            // the user's currency. The order banners put the raw data before the currency instead.
            appState.mainAction.showSheet(
                context.getString(2131952389),
                context.getString(2131952388, NumberUtils.formatNumberDefaults(balanceState.data), currency),
                MessageType.Success,
                true
            )
        } else if (balanceState is Result.Error) {
            appState.mainAction.showSheet(
                context.getString(2131951894),
                balanceState.error,
                MessageType.Error,
                true
            )
        }
        delay(1000)
        // This uses the same one-second pause as the order effect. A marginState change during the
        // pause cancels it before resetState is called.
        viewModel.resetState()
    }

    // Primary Content
    PositionTable(
        pairInfoMap,
        priceMap,
        data,
        onRetry,
        { position, pairInfo -> TpslSubmitHandler(viewModel, tpslSheet, priceMap)(position, pairInfo) },
        CoinSearchFilter(tpslPositionSheet, 0) as (PositionData, PairData) -> Unit,
        MarginSheetUpdater(pelmeTorSheet, balance, priceMap),
        enabled,
        modifier
    )

    // BottomSheets and Dialogs
    if (tpslPositionSheet.sheetJob != null) {
        // The checkout sheet is composed only while a position is selected in tpslPositionSheet.
        // Clearing sheetJob removes it.
        showCheckoutSheet(
            tpslPositionSheet,
            priceMap,
            ClosePositionSheetUpdater(tpslPositionSheet, closeSheet, tpslPositionSheet, priceMap)
        )
    }

    val pairInfo = tpslPositionSheet.sheetAnimation
    // Both precisions fall back to 2 when no pair info is held, for example before any row has
    // been opened.
    val pricePrecision = pairInfo?.pricePrecision ?: 2
    val quantityPrecision = pairInfo?.quantityPrecision ?: 2
    TpslBottomSheet(
        uiState,
        DispatchAction(8, viewModel, tpslSheet) as () -> Unit,
        priceMap,
        addTpslSheetState = tpslSheet
    )

    // Caps the close sheet at 90% of the screen height. For example, an 800dp-tall screen allows
    // at most 720dp.
    val sheetModifier = Modifier.heightIn(max = (LocalConfiguration.current.screenHeightDp * 0.9).dp)
    // The first callback fills the amount with the current price of the selected position's
    // contract pair. NumberUtils.orZeroDouble is applied first because the selected position, the
    // pair's entry or its price may be missing.
    ClosePositionSheet(
        { closeSheet.setAmount(NumberUtils.orZeroDouble(priceMap[tpslPositionSheet.sheetJob?.contractPair]?.price).toString()) },
        ActionCallback(0, viewModel, tpslPositionSheet, closeSheet),
        quantityPrecision,
        pricePrecision,
        uiState,
        DeferredActionRunner(6, closeSheet, tpslPositionSheet) as () -> Unit,
        sheetModifier,
        closeSheet
    )

    // pelmeTorSheet is the same holder that the table's MarginSheetUpdater opens and that the
    // margin effect acts on after a result.
    PelmeTorSheet(
        uiState,
        priceMap,
        MarginAdjustHandler(viewModel, pelmeTorSheet),
        pelmeTorSheet
    )
}
