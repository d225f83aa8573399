/*
 * Sends a margin increase or decrease for a position to the repository and passes each result,
 * together with the new value computed locally, to UpdateMarginCoroutine. The collection runs in
 * the view model's scope.
 */
package app.position

import androidx.lifecycle.viewModelScope
import pelmetor.PelmeTorSheetState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui2.NumberUtils

class MarginAdjustHandler(
    val viewModel: PositionViewModel,
    val marginSheetState: PelmeTorSheetState
) : Function3<Boolean, String, String, Unit> {

    override fun invoke(isIncrease: Boolean, positionId: String, amount: String) {
        // An amount that does not parse counts as 0.0, so the new value equals the current one.
        val marginAmount = NumberUtils.orZeroDouble(amount.toDoubleOrNull())
        // For example, a current value of 50.0 and amount "20" gives 70.0 when increasing and 30.0
        // when decreasing.
        val newLeverage = if (isIncrease) {
            marginSheetState.leverage.value + marginAmount
        } else {
            marginSheetState.leverage.value - marginAmount
        }

        // The new value is computed before the request is sent, so every emission is handled with
        // that same number.
        viewModel.repo.adjustMargin(positionId, marginAmount, isIncrease)
            .onEach { UpdateMarginCoroutine(viewModel, newLeverage).handle(it) }
            .launchIn(viewModel.viewModelScope)
    }
}
