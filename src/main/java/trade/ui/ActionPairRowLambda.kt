/*
 * Passes two string-and-callback pairs to stepperRow with a 16 dp start inset, exposed as a
 * function of composer and change flags rather than as a composable lambda.
 */
package trade.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import kotlin.Pair
import androidx.compose.runtime.Composable
import app.ui.common.stepperRow

class ActionPairRowLambda(
    val leftButton: Pair<String, () -> Unit>,
    val rightButton: Pair<String, () -> Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // With changed 2 the low two bits match and a skipping composer jumps past the group;
        // changed 1 never matches, so the row is drawn.
        if ((changed and 0x0003) == 0x0002 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The stepper row is indented 16 dp from the start edge.
            // enabled is defaulted (mask 8), so it stays true.
            val content: @Composable () -> Unit = {
                stepperRow(leftButton, rightButton, Modifier.padding(start = 16.dp))
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
