/*
 * Captures every argument for OpenOrderView at construction, then renders it with exactly those
 * values each time the object is invoked as a composable. This lets the open-orders view be
 * rebuilt from a retained object. callbacks is handed over as the view model, and store as the
 * future state.
 */
package app.trade.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.Outcome
import account.data.OpenOrderData
import account.data.PairData
import feature.future.FutureState

internal class RetryContent(
    private val pairInfoMap: Map<String, PairData>,
    private val data: Outcome<String, List<OpenOrderData>>,
    private val onRetry: () -> Unit,
    private val flag: Boolean,
    private val modifier: Modifier,
    private val callbacks: OpenOrdersViewModel,
    private val store: FutureState,
    private val context: Context,
    private val changed: Int,
    private val defaults: Int,
) {
    @Composable
    operator fun invoke() {
        OpenOrderView(
            pairInfoMap = pairInfoMap,
            data = data,
            onRetry = onRetry,
            flag = flag,
            modifier = modifier,
            viewModel = callbacks,
            futureState = store,
            context = context,
        )
    }
}
