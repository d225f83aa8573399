package app.future.sheets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.setup.AnalyticsPublisher
import app.ui.common.BalanceHeader
import app.ui.common.FundsActions
import ui.content.ButtonRow
import app.ui.modal.ErrorMessage
import ui2.Result

class CreateUserFlowContent(
    private val showSpinner: Boolean,
    private val onCreateUser: () -> Unit,
    private val user: AnalyticsPublisher,
    private val hasFunds: Boolean,
    private val onContinue: () -> Unit,
    private val onTransferFunds: () -> Unit,
    private val goToFutures: () -> Unit,
) : @Composable (AnimatedContentScope, Result<Boolean>) -> Unit {
    /**
     * Branches on the targetState handed in by AnimatedContent, so outgoing content keeps drawing
     * its own state during the transition.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, targetState: Result<Boolean>) = when (targetState) {
        is Result.Error -> when {
            // With showSpinner set, an error shows a row that retries through onCreateUser;
            // otherwise only a plain error message.
            showSpinner -> ButtonRow(
                error = targetState.error,
                onClick = onCreateUser,
            )

            else -> ErrorMessage()
        }

        // The tap goes through the analytics publisher with the event name and onCreateUser rather
        // than calling onCreateUser directly.
        Result.Idle -> ActionButton(
            modifier = Modifier.fillMaxWidth(0.9f),
            onClick = { user(name = NewAction.CreateAccountNewFuturesUser, onCreateUser) },
        )

        Result.Loading -> BalanceHeader(
            balance = 100,
            label = stringResource(R.string.waiting_for_confirmation),
            modifier = Modifier.padding(top = 16.dp),
        )

        is Result.Success -> FundsActions(
            hasFunds = hasFunds,
            onContinue = onContinue,
            goToFutures = goToFutures,
            onTransferFunds = onTransferFunds,
        )
    }
}
