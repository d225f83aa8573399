package app.ui.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState
import ui2.Marker
import kotlin.Unit
import kotlin.jvm.functions.Function3

internal class BottomButtonLambda(
    private val marker: Marker,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val shimmerState: ShimmerState
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, index: Int) {
        // The else branch is left out only when index has the 16 bit set and the 1 bit clear and
        // composer.skipping holds. For example, index 16 with j() true takes this branch.
        if (index and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.a_2.f(Modifier)
            // onClick, enabled and shimmerState pass unchanged into the nested ActionButtonLambda.
            // That lambda picks between button and shimmer.
            T.C_2.b(
                marker,
                modifier,
                null,
                "button",
                y0.b_2.b(
                    composer,
                    -917645296,
                    ActionButtonLambda(onClick, enabled, shimmerState)
                ),
                composer,
                0x6C00,
                4
            )
        }
    }
}
