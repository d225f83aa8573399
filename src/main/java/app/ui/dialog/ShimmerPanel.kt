package app.ui.dialog

import Z.g0_2
import a0.J_2
import a0.M_2
import androidx.compose.ui.Modifier
import app.coin.composition.ListItemActionLambda
import app.ui.common.ComposeLambda
import q0.l_2
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import kotlin.Unit

fun ShimmerContainer(
    changed: Int,
    defaults: Int,
    lazyListState: J_2?,
    composer: l_2,
    modifier: Modifier?,
    shimmerState: ShimmerState?
) {
    // Groups: modifier (2/4), shimmerState (16/32) and lazyListState (128/256).
    var mask = changed
    var defaultValue = defaults
    var modifierValue = modifier
    var rememberedLazyListState = lazyListState
    val stabilizedComposer = composer.i(-1638650685)
    var bitmask = mask
    if (defaultValue and 1 != 0) {
        bitmask = mask or 6
    } else if (mask and 6 == 0) {
        bitmask = mask or if (stabilizedComposer.J(modifier)) 4 else 2
    }
    var stateModel = shimmerState
    // A defaulted shimmerState or lazyListState still gets its group set, always to the low value
    // 16 or 128. It never compares the null argument.
    if (mask and 48 == 0) {
        bitmask = bitmask or if (defaultValue and 2 == 0 && stabilizedComposer.J(shimmerState)) {
            32
        } else {
            16
        }
    }
    if (mask and 384 == 0) {
        bitmask = bitmask or if (defaultValue and 4 == 0 && stabilizedComposer.J(lazyListState)) {
            256
        } else {
            128
        }
    }
    if (bitmask and 147 != 146 || !stabilizedComposer.j()) {
        stabilizedComposer.q0()
        // Defaults are filled only when mask bit 1 is clear or c0() holds. A filled value clears
        // its group (0x70, 0x380), so it no longer counts as unchanged.
        if (mask and 1 == 0 || stabilizedComposer.c0()) {
            if (defaultValue and 1 != 0) {
                modifierValue = Modifier
            }
            if (defaultValue and 2 != 0) {
                stateModel = rememberShimmerState(stabilizedComposer)
                bitmask = bitmask and 0x70.inv()
            }
            if (defaultValue and 4 != 0) {
                rememberedLazyListState = M_2.a(stabilizedComposer)
                bitmask = bitmask and 0x380.inv()
            }
        } else {
            // On this path the defaults are not recreated, but their groups are still cleared to
            // match the other branch.
            stabilizedComposer.E()
            if (defaultValue and 2 != 0) {
                bitmask = bitmask and 0x70.inv()
            }
            if (defaultValue and 4 != 0) {
                bitmask = bitmask and 0x380.inv()
            }
        }
        stabilizedComposer.V()
        val containerModifier = androidx.compose.foundation.layout.f_2.g(modifierValue)
        val contentPadding = g0_2(16.0f, 16.0f, 16.0f, 16.0f)
        val verticalArrangement = Z.b_2.g(16.0f)
        stabilizedComposer.w(843995492)
        // The list lambda is rebuilt when the shimmer group is exactly 32, or when it is 0 or has
        // the 64 bit and J(stateModel) holds. Example: a cleared group gives (0 xor 48) = 48 > 32.
        val rememberInvalidated = (bitmask and 112 xor 48) > 32 && stabilizedComposer.J(stateModel) ||
            bitmask and 48 == 32
        val value = stabilizedComposer.x()
        val modelCache: Any? = if (rememberInvalidated || value == l_2.a_2.a) {
            ListItemActionLambda(1, stateModel).also { stabilizedComposer.q(it) }
        } else {
            value
        }
        stabilizedComposer.U(false)
        // bitmask shr 3 and 0x70 moves the lazyListState group into the second group, e.g. 256 shr
        // 3 = 32.
        a0.a_2.a(
            containerModifier,
            rememberedLazyListState,
            contentPadding,
            false,
            verticalArrangement,
            null,
            null,
            false,
            modelCache as Function1<Any?, Unit>,
            stabilizedComposer,
            0x6180 or (bitmask shr 3 and 0x70),
            232
        )
    } else {
        stabilizedComposer.E()
    }
    // The wrapper gets the resolved modifier, shimmer state and list state, together with the
    // original changed and defaults.
    stabilizedComposer.Y()?.d = ComposeLambda(
        modifierValue,
        stateModel,
        rememberedLazyListState,
        changed,
        defaults
    )
}
