package app.consent

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import recompose.RecomposeFlags

class CheckboxContentLambda(
    val checked: Boolean,
    val labelRes: Int,
    val onCheckChange: (Boolean) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming $changed is unused; the captured changed gets bit 0 forced on (4 becomes 5)
     * before updateChangedFlags.
     */
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        ConsentToggleRow(
            labelRes,
            RecomposeFlags.updateChangedFlags(changed or 1),
            default,
            `$composer`,
            modifier,
            onCheckChange,
            checked,
        )
    }
}
