/*
 * Picks the composable shown for each Result<Boolean> state of the create-user flow. The class
 * holds the flow's flags and callbacks and is itself a composable function of an
 * AnimatedContentScope and a target state, so a caller builds it and invokes it inside an
 * AnimatedContent transition. Error, Idle, Loading and Success each map to one branch, and
 * hasFunds decides whether Success offers the futures action.
 */
package app.future.sheets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.setup.AnalyticsPublisher
import app.ui.common.BalanceHeaderLayout.BalanceHeader
import app.ui.common.FundsActionsSection.FundsActions
import app.ui.common.ActionButtons.ActionButton
import app.crypto.ui.ActionLambda
import ui.content.ButtonRow
import app.ui.modal.ErrorMessage
import ui2.Result

/**
 * The constructor only stores values, so each call site builds a fresh instance with the flags as
 * they are at that moment.
 */
class CreateUserFlowContent(
    private val showSpinner: Boolean,
    private val onCreateUser: () -> Unit,
    private val user: AnalyticsPublisher,
    private val hasFunds: Boolean,
    private val onContinue: () -> Unit,
    private val onTransferFunds: () -> Unit,
    private val goToFutures: () -> Unit,
) : @Composable (AnimatedContentScope, Result<Boolean>) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, targetState: Result<Boolean>) = when (targetState) {
        is Result.Error -> when {
            // On error, the error text becomes a button that retries through onCreateUser only
            // while showSpinner is true; otherwise ErrorMessage is shown with no callback passed
            // to it.
            showSpinner -> ButtonRow(
                text = targetState.error,
                onClick = onCreateUser,
            )

            else -> ErrorMessage()
        }

        // The tap runs onCreateUser and then publishes the consent event through the analytics
        // publisher.
        Result.Idle -> ActionButton(
            modifier = Modifier.fillMaxWidth(0.9f),
            onButtonClick = ActionLambda(5, onCreateUser, user),
        )

        // While loading, a fixed 100 dp header shows the waiting-for-confirmation string.
        Result.Loading -> BalanceHeader(
            height = 100.dp,
            title = stringResource(R.string.waiting_for_confirmation),
            modifier = Modifier.padding(top = 16.dp),
        )

        is Result.Success -> FundsActions(
            showFutures = hasFunds,
            onContinue = onContinue,
            onFutures = goToFutures,
            onTransferFunds = onTransferFunds,
        )
    }
}
