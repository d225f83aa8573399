@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.orderbook

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-invokes AnimatedCoinInfo with the captured arguments on recomposition.
class CurrencyCoinContent(
    val currency: String,
    val coin: String,
    val content: @Composable ColumnScope.() -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val weight: Float,
    val changed: Int,
    val defaults: Int,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // Forwards the captured arguments by name; enabled is the info's visibility.
        AnimatedCoinInfo(
            currency = currency,
            coin = coin,
            content = content,
            modifier = modifier,
            isVisible = enabled,
            weight = weight,
        )
    }
}
