@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.orderbook

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-invokes AnimatedCoinInfo with the captured arguments on recomposition.
class CurrencyCoinContent(
    val currency: String,
    val coin: String,
    val content: (Any?, Any?, Any?) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val weight: Float,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The composer comes from invoke, not from construction. Bit 0 of changed is always set,
        // and defaults is passed as captured.
        AnimatedCoinInfo(
            currency = currency,
            coin = coin,
            content = content,
            modifier = modifier,
            enabled = enabled,
            weight = weight,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
