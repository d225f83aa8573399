/*
 * Shows the open orders from the given outcome, sends cancel clicks to the view model, and shows a
 * result sheet for each cancel outcome. A LaunchedEffect watches the cancel result in the view
 * model's state and shows a success or error sheet. After one second it clears both the result and
 * the id of the pair being cancelled. The TP/SL sheet appears whenever the state holds pair info
 * for it.
 */
package app.trade.ui

import account.data.PairData
import account.data.OpenOrderData
import app.banner.MessageType
import app.core.Outcome
import app.core.ResultOutcome
import app.coin.composition.ContentBuilderLambda
import app.trading.tpsl.TPSLSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import feature.future.FutureState
import feature.future.FutureStateFlows
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import org.koin.androidx.compose.koinViewModel
import kotlin.time.Duration.Companion.seconds

@Composable
fun OpenOrderView(
    pairInfoMap: Map<String, PairData>,
    data: Outcome<String, List<OpenOrderData>>,
    onRetry: () -> Unit,
    flag: Boolean,
    modifier: Modifier = Modifier,
    viewModel: OpenOrdersViewModel = koinViewModel(),
    futureState: FutureState = FutureStateFlows.kycFlow.current,
    context: Context = LocalContext.current,
) {
    val uiState by viewModel.uiState.collectAsState()

    // The effect is keyed on cancelResult, so it restarts whenever that value changes. The reset
    // below sets it to null, which restarts the effect once more: it takes the null branch, waits
    // another second and writes the same reset.
    LaunchedEffect(uiState.cancelResult) {
        when (val result = uiState.cancelResult) {
            is ResultOutcome.SuccessOutcome -> {
                // The success message puts result.data into its text.
                futureState.mainAction.showSheet(
                    context.getString(R.string.order_canceled),
                    context.getString(R.string.order_canceled_success_message, result.data),
                    MessageType.Success,
                    true
                )
            }

            is ResultOutcome.ErrorOutcome -> {
                futureState.mainAction.showSheet(
                    context.getString(R.string.error),
                    context.getString(
                        R.string.order_canceled_error_message,
                        result.message ?: ""
                    ),
                    MessageType.Error,
                    true
                )
            }

            null -> Unit
        }

        // Reset the cancel state once the message had time to show
        delay(1.seconds)
        viewModel.uiState.update { it.copy(cancelPairId = "", cancelResult = null) }
    }

    // cancelPairId comes from the view model state and becomes empty again after the reset above.
    OpenOrdersContent(
        cancelPairId = uiState.cancelPairId,
        pairInfoMap = pairInfoMap,
        data = data,
        onRetry = onRetry,
        onTpSl = ContentBuilderLambda(futureState, context, viewModel, pairInfoMap, 2),
        onCancelOrder = viewModel::cancelOrderByAPI,
        isLoggedIn = flag,
        modifier = modifier
    )

    uiState.tpSlPairInfo?.let {
        TPSLSheet(
            state = uiState.tpSlData,
            pairInfo = it,
            onDismiss = viewModel::clearTpSlState
        )
    }
}
