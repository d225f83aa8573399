/*
 * Builds a no-argument callback that dismisses a status sheet and then navigates. Each public
 * constructor fixes the kind: the one taking navigation second selects 0, the one taking it last
 * selects 1.
 */
package feature.kyc.detail

import app.tellenex.DismissAfterDelay
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavigateActions private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val statusState: SheetState,
    private val navigateTo: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                scope.launch { hideStatusSheet(statusState) }
                // Runs as soon as launch returns, so navigation can start before the sheet has
                // finished hiding.
                navigateTo()
            }
            else -> scope.launch { DismissAfterDelay(statusState, navigateTo) }
        }
    }

    constructor(
        scope: CoroutineScope,
        navigateToJalteRel: () -> Unit,
        sheetState: SheetState,
    ) : this(
        kind = 0,
        scope = scope,
        statusState = sheetState,
        navigateTo = navigateToJalteRel,
    )

    constructor(
        scope: CoroutineScope,
        statusState: SheetState,
        navigateToQt: () -> Unit,
    ) : this(
        kind = 1,
        scope = scope,
        statusState = statusState,
        navigateTo = navigateToQt,
    )
}
