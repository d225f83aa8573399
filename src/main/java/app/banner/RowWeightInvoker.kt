/*
 * Turns a Modifier into one weighted as a Row child without needing a RowScope receiver; the
 * file-level suppression gives access to RowScopeInstance, which the library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.banner

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

class RowWeightInvoker(
    val index: Int,
) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        // Every variant lets the row child fill a weight of 1
        return when (index) {
            // Any index outside 0 to 2, negatives included, falls through to else.
            0 -> with(RowScopeInstance) { modifier.weight(1f, true) }
            1 -> with(RowScopeInstance) { modifier.weight(1f, true) }
            2 -> with(RowScopeInstance) { modifier.weight(1f, true) }
            else -> with(RowScopeInstance) { modifier.weight(1f, true) }
        }
    }
}
