/*
 * Click action for the limit blocker. Only an order-limit blocker navigates, going to order
 * history for the trade's type and a pair such as "BTC-USD" built from coinCode and quoteCurrency;
 * other blockers do nothing.
 */
package jalterel.buysell

import app.amountinput.PickerType
import app.jalterel.nav.NavDestination
import kotlin.jvm.functions.Function0

internal class LimitBlockerNavigation(
	private val limitBlockerType: PickerType,
	private val handleNav: (NavDestination) -> Unit,
	private val tradeState: QtBuySellUiState,
	private val uiState: QtBuySellUiState
) : Function0<Unit> {
	override fun invoke() {
		when (limitBlockerType) {
			is PickerType.Order ->
				handleNav(
					NavDestination.OrderHistory(
						tradeState.type,
						"${uiState.coinCode}-${uiState.quoteCurrency}",
						false
					)
				)

			else -> {}
		}
	}
}
