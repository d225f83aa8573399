package app.orderbook

import Z.o0_2
import androidx.compose.ui.Modifier

// Gives the modifier a filling weight of 1 inside the row.
class ConditionalRowModifierB(val kind: Int) : (Modifier) -> Modifier {
    /**
     * Weight 1f and the true flag apply for every kind value.
     */
    override operator fun invoke(conditional: Modifier): Modifier = when (kind) {
        0 -> o0_2.a.a(conditional, 1f, true)
        else -> o0_2.a.a(conditional, 1f, true)
    }
}
