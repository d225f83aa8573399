package app.trade.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.core.Outcome
import feature.future.FutureState

/**
 * Captures every OpenOrderView argument so the same call can be replayed later with a new
 * Composer.
 */
internal class RetryContent(
    private val pairInfoMap: Map<*, *>,
    private val data: Outcome,
    private val onRetry: () -> Unit,
    private val flag: Boolean,
    private val modifier: Modifier,
    private val callbacks: OpenOrdersViewModel,
    private val store: FutureState,
    private val context: Context,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        OpenOrderView(
            pairInfoMap = pairInfoMap,
            data = data,
            onRetry = onRetry,
            flag = flag,
            modifier = modifier,
            callbacks = callbacks,
            store = store,
            context = context,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            defaults = defaults,
        )
    }
}
