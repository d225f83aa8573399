/*
 * Stores the arguments of one ConsentToggleRow call and composes that row with them when invoked.
 */
package app.consent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CheckboxContentLambda(
    val checked: Boolean,
    val labelRes: Int,
    val onCheckChange: (Boolean) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val default: Int,
) {
    /**
     * Must be called from composable code, since it composes a row.
     */
    @Composable
    operator fun invoke() {
        ConsentToggleRow(checked, labelRes, onCheckChange, modifier)
    }
}
