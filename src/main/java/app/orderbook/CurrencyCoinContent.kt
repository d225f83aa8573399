package app.orderbook

import Lb.f_2
import androidx.compose.ui.Modifier
import q0.l_2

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
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, force: Int) {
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
            f_2.c(changed or 1),
            defaults
        )
    }
}
