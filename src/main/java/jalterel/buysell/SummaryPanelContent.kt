/*
 * Body of the summary panel slot. It remembers a confirm handler, SummaryFocusCallback, and a
 * cancel handler from ActionCallbackFactory, then passes both to FeeActionRow with the trade fee
 * and a flag that is true for market orders.
 */
package jalterel.buysell

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.account.FeeActionRow
import app.callbacks.ActionCallbackFactory
import ui2.OrderType
import kotlin.jvm.functions.Function2

internal class SummaryPanelContent(
	private val tradeState: QtBuySellUiState,
	private val screenState: QtBuySellScreenState,
	private val focusManager: SoftwareKeyboardController?,
	private val onMarketSummary: (Double, Boolean) -> Unit,
	private val onLimitSummary: (Double, Double, Double, Boolean) -> Unit,
	private val focusRequester: FocusManager,
	private val onDismiss: () -> Unit
) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, intValue: Int) {
		if (intValue and 3 == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			composer.startReplaceableGroup(1995400656)
			// Covers every value SummaryFocusCallback captures, so a reused callback never holds
			// old state; screenState and the FocusManager are compared by instance rather than by
			// equality.
			val changed = composer.changed(tradeState) or composer.changedInstance(screenState) or
				composer.changed(focusManager) or composer.changed(onMarketSummary) or
				composer.changed(onLimitSummary) or composer.changedInstance(focusRequester)
			var onConfirm = composer.rememberedValue()
			// Composer.Empty marks a slot never written, so the first composition always builds
			// the handler.
			if (changed || onConfirm == Composer.Empty) {
				onConfirm = SummaryFocusCallback(
					tradeState,
					screenState,
					focusRequester,
					focusManager,
					onMarketSummary,
					onLimitSummary
				)
				composer.updateRememberedValue(onConfirm)
			}
			composer.endReplaceableGroup()
			// A second group with its own key keeps the cancel handler in its own slot, rebuilt
			// only when screenState or onDismiss changes.
			composer.startReplaceableGroup(1995492424)
			val dismissChanged = composer.changedInstance(screenState) or composer.changed(onDismiss)
			var onCancel = composer.rememberedValue()
			if (dismissChanged || onCancel == Composer.Empty) {
				onCancel = ActionCallbackFactory(15, screenState, onDismiss)
				composer.updateRememberedValue(onCancel)
			}
			composer.endReplaceableGroup()
			FeeActionRow(
				onConfirm as () -> Unit,
				onCancel as () -> Unit,
				tradeState.fee,
				null,
				null,
				tradeState.orderType is OrderType.Market,
				composer,
				0,
				24
			)
		}
	}
}
