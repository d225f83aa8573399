package app.consent

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import recompose.RecomposeFlags

/**
 * Holds every argument of one ConsentList call so the call can be repeated with any Composer.
 */
class ConsentListLambda(
    val consentList: List<*>,
    val onCheckChange: (Int, Boolean) -> Unit,
    val onTextClick: (Int) -> Unit,
    val modifier: Modifier,
    val budget: Float,
    val contentPadding: PaddingValues,
    val listState: LazyListState,
    val changed: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming $changed is ignored; changed or 1 forces bit 0 on, so 0 becomes 1 and 6 becomes
     * 7.
     */
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        ConsentList(
            consentList,
            onCheckChange,
            onTextClick,
            modifier,
            budget,
            contentPadding,
            listState,
            `$composer`,
            RecomposeFlags.updateChangedFlags(changed or 1),
            default,
        )
    }
}
