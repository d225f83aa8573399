@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.orderbook

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

// Gives the modifier a filling weight of 1 inside the row.
class ConditionalRowModifierA(val kind: Int) : (Modifier) -> Modifier {
    /**
     * Weight 1f and the true flag apply for every kind value.
     */
    override operator fun invoke(conditional: Modifier): Modifier = when (kind) {
        0 -> with(RowScopeInstance) { conditional.weight(1f, true) }
        else -> with(RowScopeInstance) { conditional.weight(1f, true) }
    }
}
