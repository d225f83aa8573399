/*
 * Maps one margin-update outcome into the view model's marginState. On success it stores the
 * requested margin, posts a position-refresh action and refreshes the wallet balance and open
 * positions. A failure stores its message, and any other outcome counts as loading.
 */
package app.position

import app.core.Outcome
import feature.future.FutureAction
import feature.future.FutureActionBus
import kotlinx.coroutines.flow.update

class UpdateMarginCoroutine(
    private val viewModel: PositionViewModel,
    private val margin: Double,
) {
    suspend fun handle(outcome: Outcome<*, *>) {
        when (outcome) {
            is Outcome.Success<*> -> {
                FutureActionBus.emitAction(action = FutureAction.UpdatePositions)
                viewModel.state.update { it.copy(marginState = ui2.Result.Success(margin)) }
                viewModel.fWalletRepo.refreshBalance()
                viewModel.positionRepo.refreshOpenPositions(refresh = true)
            }
            is Outcome.Failure -> {
                viewModel.state.update { it.copy(marginState = ui2.Result.Error(outcome.message)) }
            }
            else -> {
                viewModel.state.update { it.copy(marginState = ui2.Result.Loading) }
            }
        }
    }
}
