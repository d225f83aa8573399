package app.trade.ui

import account.data.FOpenOrderData
import app.core.Outcome
import app.ui.modifier.itemModifier
import app.ui.state.ErrorView
import app.ui.state.LoadingView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Draws a single lazy-list row for the non-data states: loading when showTitle is false, error
 * when it is true.
 */
internal class OpenOrderItemLambda(
    private val showTitle: Boolean,
    private val pairsByKey: Outcome<String, List<FOpenOrderData>>,
    private val onRetry: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        if (!showTitle) {
            LoadingView(
                modifier = p1.itemModifier(),
                composer = p2,
                changed = 0
            )
        } else {
            // Requires pairsByKey to be an Outcome.Failure whenever showTitle is true; any other
            // Outcome throws ClassCastException here.
            val message: String = (pairsByKey as Outcome.Failure<String>).message
            ErrorView(
                modifier = p1.itemModifier(),
                message = message,
                onRetry = onRetry,
                composer = p2,
                changed = 0
            )
        }
    }
}
