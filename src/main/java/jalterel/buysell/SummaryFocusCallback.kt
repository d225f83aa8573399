/*
 * Confirm action for the trade summary. It takes the market or limit form for the current side and
 * runs validation if the form isn't valid yet. Only if the form then passes with a non-zero amount
 * (market) or price (limit) does it hide the keyboard and pass the form's values to the matching
 * summary callback.
 */
package jalterel.buysell

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import ui2.OrderSide
import ui2.OrderType
import jalterel.model.orZero
import kotlin.jvm.functions.Function0

internal class SummaryFocusCallback(
	private val tradeState: QtBuySellUiState,
	private val screenState: QtBuySellScreenState,
	private val focus: FocusManager,
	private val focusManager: SoftwareKeyboardController?,
	private val onMarketSummary: (Double, Boolean) -> Unit,
	private val onLimitSummary: (Double, Double, Double, Boolean) -> Unit
) : Function0<Unit> {
	override fun invoke() {
		val side = tradeState.side
		if (tradeState.orderType is OrderType.Market) {
			val viewModel = if (side is OrderSide.Buy) {
				screenState.marketBuy
			} else {
				screenState.marketSell
			}
			if (!viewModel.isValid()) {
				// Validation picks buy or sell from the form's own side, not from the trade state.
				if (viewModel.side == OrderSide.Buy) {
					viewModel.validateBuy()
				} else {
					viewModel.validateSell()
				}
			}
			if (viewModel.isValid() && viewModel.amount() != 0.0) {
				focusManager?.hide()
				onMarketSummary.invoke(viewModel.amount(), false)
			}
		} else {
			val limitScreenState = if (side is OrderSide.Buy) {
				screenState.limitBuy
			} else {
				screenState.limitSell
			}
			if (!limitScreenState.isValid()) {
				limitScreenState.setValidation(
					listOf(
						limitScreenState.validateAmount(),
						limitScreenState.validatePrice(),
						limitScreenState.validateTotal()
					)
				)
			}
			if (limitScreenState.isValid() && limitScreenState.price() != 0.0) {
				focusManager?.hide()
				// True only for a sell whose entered price equals the max price limit; buys always
				// pass false.
				val atMaxPrice = limitScreenState.side == OrderSide.Sell &&
					limitScreenState.price() == orZero(tradeState.priceLimits?.maxPrice)
				onLimitSummary.invoke(
					limitScreenState.amount(),
					limitScreenState.price(),
					limitScreenState.total(),
					atMaxPrice
				)
			}
		}
		// Runs on every path, so focus is cleared with force even when validation fails or the
		// value is zero.
		focus.clearFocus(true)
	}
}
