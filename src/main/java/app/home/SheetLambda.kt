package app.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.config.interleaveBits
import app.kyc.ui.ShowSheet
import app.ui.onboarding.StepList

/**
 * Kind selects how payload is cast. Kinds 0 and 1 expect a List<String>; any other kind expects a
 * SheetState.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetLambda(
    private val payload: Any,
    private val modifier: Modifier,
    private val changedBits: Int,
    private val mask: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The List<String> cast checks only List, so a wrong element type fails only when an
        // element is used as a String. The changed argument is ignored in favour of changedBits
        // with the lowest bit set.
        when (kind) {
            0 -> ReasonList(
                reasons = payload as List<String>,
                modifier = modifier,
                composer = composer,
                changed = interleaveBits(changedBits or 1),
                default = mask
            )

            1 -> StepList(
                steps = payload as List<String>,
                modifier = modifier,
                composer = composer,
                changed = interleaveBits(changedBits or 1),
                default = mask
            )

            else -> ShowSheet(
                sheetState = payload as SheetState,
                modifier = modifier,
                composer = composer,
                changed = interleaveBits(changedBits or 1),
                default = mask
            )
        }
    }
}
