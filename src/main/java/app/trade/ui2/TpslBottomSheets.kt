/*
 * Shows a bottom sheet for adding take-profit and stop-loss to a position, driven by one
 * AddTPSLSheetState. TpslBottomSheet finds the price for the position's contract pair in priceMap.
 * While an error is showing, it checks the price again and recomputes a quantity. It then hosts
 * TpslBottomSheetContent inside ZBottomSheetNoBar. The content provides a Precision through the
 * composition local, draws the title and the form wired to adapters over the state, and adds a
 * button bar that is enabled only for valid input. Pager page 0 is handled as the long side and
 * any other page as the short side.
 */
package app.trade.ui2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import app.banner.ZBottomSheetNoBar
import ui2.Result
import ui2.orZeroInt as valueOrZero
import app.ui.animation.LiftUpShadow
import app.futures.enums.PositionDirection
import account.data.PairData
import account.data.PositionData
import app.core.orZeroDouble
import app.core.orZeroInt
import app.core.roundTo
import kotlinx.coroutines.launch
import app.position.PositionState
import app.ui.common.defaultLocal as LocalPrecision
import app.ui.common.Precision
import app.trade.ui2.AddTpslSheetStateFactory.rememberAddTpslSheetState
import future.response.socket.PriceInfo

@Composable
fun TpslBottomSheet(
    uiState: PositionState,
    onAddTPSLClick: () -> Unit,
    priceMap: Map<String, PriceInfo>,
    modifier: Modifier = Modifier,
    addTpslSheetState: AddTPSLSheetState = rememberAddTpslSheetState()
) {
    val positionRecord = addTpslSheetState.getPositionRecord()
    // When there is no position record or no entry for its pair, priceInfo is null and priceValue
    // falls back to 0.0.
    val priceInfo =
        priceMap[positionRecord?.contractPair]
    val priceValue =
        priceInfo?.price.orZeroDouble()

    // While either side still shows a price error, validate again against the latest price
    if (addTpslSheetState.getLongUiState().priceError != null ||
        addTpslSheetState.getShortUiState().priceError != null
    ) {
        // Only the selected page's price is checked, even when the error sits on the other side;
        // text that does not parse counts as 0.0.
        val pxVal =
            if (addTpslSheetState.pagerState.currentPage == 0)
                addTpslSheetState.getLongUiState().price.toDoubleOrNull().orZeroDouble()
            else
                addTpslSheetState.getShortUiState().price.toDoubleOrNull().orZeroDouble()
        // This runs in the composable body, so validatePrice is called again on every
        // recomposition while either error remains.
        addTpslSheetState.validatePrice(pxVal, priceValue)
    }

    // While either side still shows a quantity error, recompute the quantity from the latest price
    if (addTpslSheetState.getLongUiState().quantityError != null ||
        addTpslSheetState.getShortUiState().quantityError != null
    ) {
        // A zero price gives 0.0 instead of dividing by zero. For example, lastPrice 100 and
        // priceValue 25 give n = 4.0, which is then rounded to the pair's quantity precision, or 0
        // when there is no pair data.
        val n = if (priceValue > 0.0) addTpslSheetState.lastPrice / priceValue else 0.0
        val pairData = addTpslSheetState.getPositionInfo()
        val quantityPrecision = valueOrZero(pairData?.quantityPrecision)
        val quantity = n.roundTo(quantityPrecision, true)
        addTpslSheetState.minPriceState.doubleValue = quantity
    }

    // Dismissing resets only the long side's checkbox and quantity; the short side keeps its
    // values.
    ZBottomSheetNoBar(
        sheetState = addTpslSheetState.sheetState,
        modifier = modifier,
        onDismiss = {
            addTpslSheetState.setLongUiState(
                addTpslSheetState.getLongUiState().copy(
                    checkBoxState = false,
                    quantity = ""
                )
            )
        }) {
            TpslBottomSheetContent(
                uiState = uiState,
                pairData = addTpslSheetState.getPositionInfo(),
                positionData = addTpslSheetState.getPositionRecord(),
                onAddClick = onAddTPSLClick,
                addTpslSheetState = addTpslSheetState,
                marketPrice = priceValue
            )
        }
}

@Composable
fun TpslBottomSheetContent(
    uiState: PositionState,
    positionData: PositionData?,
    pairData: PairData?,
    onAddClick: () -> Unit,
    addTpslSheetState: AddTPSLSheetState,
    marketPrice: Double?,
    modifier: Modifier = Modifier,
    scrollState: androidx.compose.foundation.ScrollState = rememberScrollState()
) {

    val pair = pairData
    // Missing pair data gives 0 for every precision, and fiatPrecision reuses the price precision.
    val precision = Precision(
        qtyPrecision = pair?.quantityPrecision.orZeroInt(),
        pricePrecision = pair?.pricePrecision.orZeroInt(),
        fiatPrecision = pair?.pricePrecision.orZeroInt() // the card's entry, mark and liquidation prices
    )

    CompositionLocalProvider(LocalPrecision provides precision) {
        // The column scrolls with the sheet state's scrollState, while the form below scrolls with
        // the local scrollState. The title shadow and the button bar read the sheet state's scroll
        // position.
        Column(
            modifier = modifier
                .scrollable(addTpslSheetState.scrollState, Orientation.Vertical)

        ) {
            val sheetScrollState = addTpslSheetState.scrollState
            LiftUpShadow(sheetScrollState.canScrollBackward) {
                AddTpslTitle()
            }
            // The arguments are positional, so their order must match tpslSheet's parameters; the
            // same market price fills three slots. A new PriceChangeCoroutine is built for each
            // price change, and the position type defaults to LONG when there is no record.
            tpslSheet(
                positionData?.entryPrice.orZeroDouble(),
                marketPrice.orZeroDouble(),
                addTpslSheetState.marketPrice.value,
                positionData?.quantity.orZeroDouble(),
                positionData?.leverage.orZeroInt(),
                addTpslSheetState.pagerState.currentPage,
                marketPrice.orZeroDouble(),
                marketPrice.orZeroDouble(),
                TabSelectAdapter(addTpslSheetState),
                pairData?.baseAsset ?: "",
                addTpslSheetState.getPrices(),
                addTpslSheetState.currency,
                AddMaxClickAdapter(addTpslSheetState),
                { PriceChangeCoroutine(it, addTpslSheetState, marketPrice.orZeroDouble()).invoke() },
                QuantityChangeAdapter(addTpslSheetState),
                addTpslSheetState.getShortUiState(),
                addTpslSheetState.getLongUiState(),
                addTpslSheetState.pagerState,
                positionData?.positionType
                    ?: PositionDirection.LONG,
                Modifier.weight(1f).verticalScroll(scrollState)
            )

            // The selected tab's inputs must be error-free and filled in
            val isValid =
                if (addTpslSheetState.pagerState.currentPage == 0)
                    // A blank error string counts as no error, and both quantity and price text
                    // must be non-empty.
                    addTpslSheetState.getLongUiState().quantityError.isNullOrBlank() &&
                        addTpslSheetState.getLongUiState().priceError.isNullOrBlank() &&
                        addTpslSheetState.getLongUiState().quantity.isNotEmpty() &&
                        addTpslSheetState.getLongUiState().price.isNotEmpty()
                else
                    addTpslSheetState.getShortUiState().quantityError.isNullOrBlank() &&
                        addTpslSheetState.getShortUiState().priceError.isNullOrBlank() &&
                        addTpslSheetState.getShortUiState().quantity.isNotEmpty() &&
                        addTpslSheetState.getShortUiState().price.isNotEmpty()

            // The hide action launches HideSheetCoroutine in the sheet state's scope, and the
            // loading flag is true while orderState is Result.Loading.
            TpSlButtonBar(
                addTpslSheetState.pagerState.currentPage,
                sheetScrollState.canScrollForward,
                isValid,
                { addTpslSheetState.scope.launch { HideSheetCoroutine(addTpslSheetState).invoke() } },
                onAddClick,
                uiState.orderState == Result.Loading
            )
        }
    }
}
