package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import a0.M_2
import androidx.compose.ui.Modifier
import app.coin.composition.ListItemActionLambda
import app.ui.common.ComposeLambda
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import kotlin.Unit

fun ShimmerContainer(
    changed: Int,
    defaults: Int,
    lazyListState: LazyListState?,
    composer: Composer,
    modifier: Modifier?,
    shimmerState: ShimmerState?
) {
    // Groups: modifier (2/4), shimmerState (16/32) and lazyListState (128/256).
    var mask = changed
    var defaultValue = defaults
    var modifierValue = modifier
    var rememberedLazyListState = lazyListState
    val stabilizedComposer = composer.startRestartGroup(-1638650685)
    var bitmask = mask
    if (defaultValue and 1 != 0) {
        bitmask = mask or 6
    } else if (mask and 6 == 0) {
        bitmask = mask or if (stabilizedComposer.changed(modifier)) 4 else 2
    }
    var stateModel = shimmerState
    // A defaulted shimmerState or lazyListState still gets its group set, always to the low value
    // 16 or 128. It never compares the null argument.
    if (mask and 48 == 0) {
        bitmask = bitmask or if (defaultValue and 2 == 0 && stabilizedComposer.changed(shimmerState)) {
            32
        } else {
            16
        }
    }
    if (mask and 384 == 0) {
        bitmask = bitmask or if (defaultValue and 4 == 0 && stabilizedComposer.changed(lazyListState)) {
            256
        } else {
            128
        }
    }
    if (bitmask and 147 != 146 || !stabilizedComposer.skipping) {
        stabilizedComposer.startDefaults()
        // Defaults are filled only when mask bit 1 is clear or c0() holds. A filled value clears
        // its group (0x70, 0x380), so it no longer counts as unchanged.
        if (mask and 1 == 0 || stabilizedComposer.defaultsInvalid) {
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
            stabilizedComposer.skipToGroupEnd()
            if (defaultValue and 2 != 0) {
                bitmask = bitmask and 0x70.inv()
            }
            if (defaultValue and 4 != 0) {
                bitmask = bitmask and 0x380.inv()
            }
        }
        stabilizedComposer.endDefaults()
        val containerModifier = modifierValue.fillMaxWidth()
        val contentPadding = PaddingValues(16.0f.dp, 16.0f.dp, 16.0f.dp, 16.0f.dp)
        val verticalArrangement = Arrangement.spacedBy(16.0f.dp)
        stabilizedComposer.startReplaceableGroup(843995492)
        // The list lambda is rebuilt when the shimmer group is exactly 32, or when it is 0 or has
        // the 64 bit and J(stateModel) holds. Example: a cleared group gives (0 xor 48) = 48 > 32.
        val rememberInvalidated = (bitmask and 112 xor 48) > 32 && stabilizedComposer.changed(stateModel) ||
            bitmask and 48 == 32
        val value = stabilizedComposer.rememberedValue()
        val modelCache: Any? = if (rememberInvalidated || value == Composer.Empty) {
            ListItemActionLambda(1, stateModel).also { stabilizedComposer.updateRememberedValue(it) }
        } else {
            value
        }
        stabilizedComposer.endReplaceableGroup()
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
        stabilizedComposer.skipToGroupEnd()
    }
    // The wrapper gets the resolved modifier, shimmer state and list state, together with the
    // original changed and defaults.
    stabilizedComposer.endRestartGroup()?.d = ComposeLambda(
        modifierValue,
        stateModel,
        rememberedLazyListState,
        changed,
        defaults
    )
}
