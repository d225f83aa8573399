/*
 * Composable function object that shows its fixed label as plain Text with default styling.
 */
package app.amountinput

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

class LabelComposable(val label: String) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = label
        )
    }
}
