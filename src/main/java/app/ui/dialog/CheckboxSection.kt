@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import app.banner.Checkbox
import callbacks.LabeledCheckboxWrapper
import app.callbacks.LambdaDispatcher
import app.common.micro.ShimmerStateArgs
import app.theme2.Style
import app.theme2.StyleLocal
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

fun LabeledCheckbox(
    checked: Boolean,
    onCheckChange: (Boolean) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Three groups of bits: checked (2/4), onCheckChange (16/32) and modifier (128/256). A set
    // defaults bit forces all bits of its group, e.g. 384 for modifier.
    var mask = changed
    var defaultValue = defaults
    var modifierValue = modifier
    val stabilizedComposer = composer.startRestartGroup(-1825931355)
    var bitmask = mask
    if (defaultValue and 1 != 0) {
        bitmask = mask or 6
    } else if (mask and 6 == 0) {
        bitmask = mask or if (stabilizedComposer.changed(checked)) 4 else 2
    }
    if (defaultValue and 2 != 0) {
        bitmask = bitmask or 48
    } else if (mask and 48 == 0) {
        bitmask = bitmask or if (stabilizedComposer.changedInstance(onCheckChange)) 32 else 16
    }
    if (defaultValue and 4 != 0) {
        bitmask = bitmask or 384
    } else if (mask and 384 == 0) {
        bitmask = bitmask or if (stabilizedComposer.changed(modifier)) 256 else 128
    }
    // 147 is 1+2+16+128. The body is left out only when all three groups hold exactly their low
    // bit (sum 146) and j() holds.
    if (bitmask and 147 != 146 || !stabilizedComposer.skipping) {
        if (defaultValue and 4 != 0) {
            modifierValue = Modifier
        }
        val checkboxBackground = (stabilizedComposer.consume(StyleLocal.localStyle) as Style)
            .colors.background.secondary()
        val cornerRadius = (stabilizedComposer.consume(StyleLocal.localStyle) as Style)
            .shape.medium
        stabilizedComposer.startReplaceableGroup(-151656615)
        // The toggle is rebuilt when the checked group is exactly 4, when the onCheckChange group
        // is exactly 32, or when the slot still holds Composer.Empty. Otherwise the stored toggle,
        // built with an earlier checked value, is reused.
        val rememberInvalidated = bitmask and 14 == 4 || bitmask and 0x70 == 32
        val lambda = stabilizedComposer.rememberedValue()
        val descriptor: Any? = if (rememberInvalidated || lambda == Composer.Empty) {
            CheckToggleAction(0, onCheckChange, checked)
                .also { stabilizedComposer.updateRememberedValue(it) }
        } else {
            lambda
        }
        stabilizedComposer.endReplaceableGroup()
        // A click anywhere on the surface runs the toggle. The inner Checkbox also gets
        // onCheckChange directly.
        app.ui.modal.F1_2.a(
            modifierValue.clickable(onClick = descriptor as Function0<Unit>),
            cornerRadius,
            checkboxBackground,
            0L,
            0.0f,
            0.0f,
            null,
            y0.b_2.b(stabilizedComposer, 257799936) { rowComposer: Composer, changedValue: Int ->
                if (changedValue and 3 == 2 && rowComposer.skipping) {
                    rowComposer.skipToGroupEnd()
                } else {
                    // The same 12f is used as the gap between checkbox and label and as the row's
                    // own padding.
                    val spacing = 12.0f
                    val horizontalArrangement = Arrangement.spacedBy(spacing.dp)
                    val verticalAlignment = C0.b_2.a_2.i
                    val rowModifier = Modifier.padding(spacing.dp)
                    val measurePolicy = H2.p_2.d(
                        rowComposer,
                        693286680,
                        horizontalArrangement,
                        verticalAlignment,
                        rowComposer,
                        -1323940314
                    )
                    val keyHash = rowComposer.compoundKeyHash
                    val localMap = rowComposer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val content = V0.u_2.b(rowModifier)
                    // A NullPointerException is thrown whenever rowComposer.applier is not a Applier,
                    // before any row node work.
                    if (rowComposer.applier !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    rowComposer.startReusableNode()
                    // When f() holds, D(factory) runs. Otherwise p() runs instead, never both.
                    if (rowComposer.inserting) {
                        rowComposer.createNode(factory)
                    } else {
                        rowComposer.useNode()
                    }
                    Updater<ComposeUiNode>(rowComposer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(rowComposer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // F2.c_2.b runs when f() holds or when the value read back differs from
                    // keyHash.
                    if (rowComposer.inserting || rowComposer.rememberedValue() != keyHash) {
                        F2.c_2.b(keyHash, rowComposer, keyHash, setKeyHash)
                    }
                    co.belrabex.hyperkyc.core.hv.a_2.f(0, content, SkippableUpdater(rowComposer), rowComposer, 2058660585)
                    Checkbox(
                        checked,
                        onCheckChange,
                        Modifier.padding(0.0f.dp, 4.0f.dp, 0.0f.dp, 0.0f.dp),
                        false,
                        false,
                        rowComposer,
                        384,
                        24
                    )
                    val labelText = b1.e_2.a(2131952753, rowComposer)
                    val labelStyle = (rowComposer.consume(StyleLocal.localStyle) as Style).typography.body
                    val textColor = (rowComposer.consume(StyleLocal.localStyle) as Style).colors.text.primary()
                    app.ui.modal.O1_2.b(
                        labelText,
                        null,
                        textColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelStyle,
                        rowComposer,
                        0,
                        0,
                        65530
                    )
                    J.A_2.j(rowComposer)
                }
            },
            stabilizedComposer,
            12582912,
            120
        )
    } else {
        stabilizedComposer.skipToGroupEnd()
    }
    // The wrapper gets the original changed and defaults but the resolved modifier, so defaults
    // are applied again on restart.
    stabilizedComposer.endRestartGroup()?.d = LabeledCheckboxWrapper(
        checked,
        onCheckChange,
        modifierValue,
        changed,
        defaults,
        1
    )
}

/**
 * Unlike LabeledCheckbox, changed and defaults come first here. Callers pass them positionally,
 * e.g. (0, 2, ...).
 */
fun ShimmerLoadingContent(
    changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    shimmerState: ShimmerState
) {
    var mask = changed
    var defaultValue = defaults
    var modifierValue = modifier
    val stabilizedComposer = composer.startRestartGroup(303329211)
    var bitmask = mask
    // Groups: shimmerState (2/4) and modifier (16/32).
    if (defaultValue and 1 != 0) {
        bitmask = mask or 6
    } else if (mask and 6 == 0) {
        bitmask = mask or if (stabilizedComposer.changed(shimmerState)) 4 else 2
    }
    if (defaultValue and 2 != 0) {
        bitmask = bitmask or 48
    } else if (mask and 48 == 0) {
        bitmask = bitmask or if (stabilizedComposer.changed(modifier)) 32 else 16
    }
    // 19 is 1+2+16. The body is left out only when both groups hold their low bit (sum 18) and j()
    // holds.
    if (bitmask and 19 != 18 || !stabilizedComposer.skipping) {
        if (defaultValue and 2 != 0) {
            modifierValue = Modifier
        }
        // The shimmer is clipped to the style's medium shape, the same corner shape
        // LabeledCheckbox uses.
        val loadingModifier = shimmer(
            modifierValue,
            (stabilizedComposer.consume(StyleLocal.localStyle) as Style).shape.medium,
            shimmerState
        )
        stabilizedComposer.startReplaceableGroup(733328855)
        val measurePolicy = Z.g_2.c(C0.b_2.a_2.a, false, stabilizedComposer)
        stabilizedComposer.startReplaceableGroup(-1323940314)
        val compositionLocalMap = stabilizedComposer.compoundKeyHash
        val layoutApplier = stabilizedComposer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val applierCall = V0.u_2.b(loadingModifier)
        // Same guard as the checkbox row: a non-Applier applier throws NullPointerException.
        if (stabilizedComposer.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        stabilizedComposer.startReusableNode()
        if (stabilizedComposer.inserting) {
            stabilizedComposer.createNode(factory)
        } else {
            stabilizedComposer.useNode()
        }
        Updater<ComposeUiNode>(stabilizedComposer).set(
            measurePolicy,
            ComposeUiNode.SetMeasurePolicy
        )
        Updater<ComposeUiNode>(stabilizedComposer).set(
            layoutApplier,
            ComposeUiNode.SetResolvedCompositionLocals
        )
        val compositionLocals = ComposeUiNode.SetCompositeKeyHash
        // F2.t_2.d runs only when O is set or the value read back differs from
        // compositionLocalMap.
        if (stabilizedComposer.inserting || stabilizedComposer.rememberedValue() != compositionLocalMap) {
            F2.t_2.d(compositionLocalMap, stabilizedComposer, compositionLocalMap, compositionLocals)
        }
        applierCall.invoke(SkippableUpdater<ComposeUiNode>(stabilizedComposer), stabilizedComposer, 0)
        stabilizedComposer.startReplaceableGroup(2058660585)
        // A fixed, unchecked checkbox is used as the placeholder shape. changed 438 is 6+48+384,
        // so all three of its groups have every bit set.
        LabeledCheckbox(
            checked = false,
            onCheckChange = LambdaDispatcher(14),
            modifier = F0.a_2.a(0.0f, Modifier),
            composer = stabilizedComposer,
            changed = 438,
            defaults = 0
        )
        // Four U calls follow the w, w, C and w calls above. Keep the counts matched when adding
        // or removing any of them.
        stabilizedComposer.endReplaceableGroup()
        stabilizedComposer.endNode()
        stabilizedComposer.endReplaceableGroup()
        stabilizedComposer.endReplaceableGroup()
    } else {
        stabilizedComposer.skipToGroupEnd()
    }
    stabilizedComposer.endRestartGroup()?.d = ShimmerStateArgs(
        shimmerState,
        modifierValue,
        changed,
        defaults,
        5
    )
}
