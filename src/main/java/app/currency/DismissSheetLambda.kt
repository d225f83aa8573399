/*
 * Rebuilds a call to showDetailSheet from values captured at construction, so the sheet's
 * composable scope can run again. Each invoke passes the stored sheet arguments to showDetailSheet
 * under the given Composer, with flags taken from the stored changed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.currency

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restarts [showDetailSheet] with the captured arguments when its scope recomposes.
 */
class DismissSheetLambda(
    val visible: Boolean,
    val percentage: Double,
    val firstAmount: Double,
    val secondAmount: Double,
    val onDismiss: Function0<Unit>,
    val currency: String,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The Int argument is ignored; the recomposition flags come only from the captured changed
     * value.
     */
    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        // The stored modifier is passed as given, so this re-run lays the sheet out exactly as the
        // first call did.
        val content: @Composable () -> Unit = { showDetailSheet(
            visible,
            percentage,
            firstAmount,
            secondAmount,
            onDismiss, currency,
            modifier,
        ) }
        // A no-argument composable lambda is invoked with a Composer and an Int, which is what
        // this cast relies on; setting bit 0 of changed marks the call as forced so it is not
        // skipped.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
    }
}
