/*
 * Shows an action button only while the progress marker is not Hidden. ProgressButton first merges
 * httpStatus and debugMessage into mask, which gives each argument a two-bit group. From mask it
 * decides whether to recompose or skip. The body nests AnimatedButtonLambda, then AnimatedCard,
 * then BottomButtonLambda, then ActionButtonLambda, and every layer receives the same marker,
 * onClick, enabled and shimmerState.
 */
package app.ui.dialog

import androidx.compose.runtime.Composer
import T.H_2
import app.setup.SetupBlock
import androidx.compose.ui.Modifier
import app.crypto.ui.ComposeLambdaWrapper
import app.callbacks.SetupFunction
import ui.shimmer.ShimmerState
import ui2.Marker

fun ProgressButton(
    httpStatus: Int,
    debugMessage: Int,
    previousValue: Composer,
    modifier: Modifier?,
    progressState: Marker,
    shimmerState: ShimmerState,
    onClick: () -> Unit,
    enabled: Boolean
) {
    val nodeVersion = previousValue.startRestartGroup(193239046)
    var mask = httpStatus
    var defaultValue = debugMessage
    // A set debugMessage bit forces that argument's group to 6. Otherwise, an empty group in
    // httpStatus is filled with 4 when the argument changed and 2 when it did not. For example, an
    // unchanged progressState with httpStatus 0 adds 2.
    if (debugMessage and 1 != 0) {
        mask = httpStatus or 6
    } else if (httpStatus and 6 == 0) {
        mask = httpStatus or if (nodeVersion.changedInstance(progressState)) 4 else 2
    }
    if (defaultValue and 2 != 0) {
        mask = mask or 48
    } else if (httpStatus and 48 == 0) {
        mask = mask or if (nodeVersion.changed(enabled)) 32 else 16
    }
    if (defaultValue and 4 != 0) {
        mask = mask or 384
    } else if (httpStatus and 384 == 0) {
        mask = mask or if (nodeVersion.changedInstance(onClick)) 256 else 128
    }
    if (defaultValue and 8 != 0) {
        mask = mask or 3072
    } else if (httpStatus and 3072 == 0) {
        mask = mask or if (nodeVersion.changed(shimmerState)) 2048 else 1024
    }
    var modifierValue = modifier
    if (defaultValue and 16 != 0) {
        mask = mask or 24576
    } else if (httpStatus and 24576 == 0) {
        mask = mask or if (nodeVersion.changed(modifier)) 16384 else 8192
    }
    // The body is skipped only when bit 1 is clear and every group has its low bit set, which
    // gives 2+16+128+1024+8192=9362, and nodeVersion.skipping also holds. A changed enabled adds
    // 32 instead of 16, the masked value becomes 9346, and the body runs.
    if (mask and 9363 != 9362 || !nodeVersion.skipping) {
        if (defaultValue and 16 != 0) {
            // A set debugMessage bit 16 replaces the passed modifier with the plain Modifier.
            modifierValue = Modifier
        }
        androidx.compose.animation.a_2.d(
            progressState !is Marker.Hidden,
            modifierValue,
            H_2.g(null, SetupFunction(18), 1),
            H_2.h(SetupBlock(15), 1),
            null,
            y0.b_2.b(
                nodeVersion,
                -1928761810,
                AnimatedButtonLambda(progressState, onClick, enabled, shimmerState)
            ),
            nodeVersion,
            ((mask shr 9) and 112) or 0x30D80,
            16
        )
    } else {
        nodeVersion.skipToGroupEnd()
    }
    // Restarts this function with the resolved arguments on recomposition.
    nodeVersion.endRestartGroup()?.d = ComposeLambdaWrapper(
        httpStatus,
        debugMessage,
        modifierValue,
        progressState,
        shimmerState,
        onClick,
        enabled
    )
}
