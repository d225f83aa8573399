/*
 * Picks the content of one action slot from a Marker. A Ready marker shows a labeled, clickable
 * button, and any other marker shows a shimmer button placeholder that follows the held
 * shimmerState.
 */
package app.ui.dialog

import androidx.compose.runtime.Composer
import app.banner.LabeledButton
import app.banner.TabSize
import app.shimmer.ShimmerButton
import ui.shimmer.ShimmerState
import ui2.Marker
import kotlin.Unit
import kotlin.jvm.functions.Function3

internal class ActionButtonLambda(
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val shimmerState: ShimmerState
) : Function3<Marker, Composer, Int, Unit> {
    override fun invoke(it: Marker, composer: Composer, index: Int) {
        // Each branch opens its own replaceable group with a distinct integer, so the button and
        // the placeholder keep separate slot contents when the marker switches. The Ready path
        // closes its group before returning.
        if (it == Marker.Ready) {
            composer.startReplaceableGroup(2055558717)
            LabeledButton(
                b1.e_2.a(2131953616, composer),
                onClick,
                null,
                null,
                enabled,
                null,
                null,
                true,
                false,
                composer,
                0xC00000,
                364
            )
            composer.endReplaceableGroup()
            return
        }
        composer.startReplaceableGroup(2055891068)
        ShimmerButton.Button(48, 4, composer, null, TabSize.Big, shimmerState)
        composer.endReplaceableGroup()
    }
}
