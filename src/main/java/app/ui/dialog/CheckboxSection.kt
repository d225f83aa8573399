package app.ui.dialog

import androidx.compose.ui.Modifier
import app.banner.Checkbox
import callbacks.LabeledCheckboxWrapper
import app.callbacks.LambdaDispatcher
import q0.l_2
import app.common.micro.ShimmerStateArgs
import app.theme2.Style
import app.theme2.StyleLocal
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

fun LabeledCheckbox(
    checked: Boolean,
    onCheckChange: (Boolean) -> Unit,
    modifier: Modifier?,
    composer: l_2,
    changed: Int,
    defaults: Int
) {
    // Three groups of bits: checked (2/4), onCheckChange (16/32) and modifier (128/256). A set
    // defaults bit forces all bits of its group, e.g. 384 for modifier.
    var mask = changed
    var defaultValue = defaults
    var modifierValue = modifier
    val stabilizedComposer = composer.i(-1825931355)
    var bitmask = mask
    if (defaultValue and 1 != 0) {
        bitmask = mask or 6
    } else if (mask and 6 == 0) {
        bitmask = mask or if (stabilizedComposer.a(checked)) 4 else 2
    }
    if (defaultValue and 2 != 0) {
        bitmask = bitmask or 48
    } else if (mask and 48 == 0) {
        bitmask = bitmask or if (stabilizedComposer.z(onCheckChange)) 32 else 16
    }
    if (defaultValue and 4 != 0) {
        bitmask = bitmask or 384
    } else if (mask and 384 == 0) {
        bitmask = bitmask or if (stabilizedComposer.J(modifier)) 256 else 128
    }
    // 147 is 1+2+16+128. The body is left out only when all three groups hold exactly their low
    // bit (sum 146) and j() holds.
    if (bitmask and 147 != 146 || !stabilizedComposer.j()) {
        if (defaultValue and 4 != 0) {
            modifierValue = Modifier
        }
        val checkboxBackground = (stabilizedComposer.k(StyleLocal.localStyle) as Style)
            .colors.background.secondary()
        val cornerRadius = (stabilizedComposer.k(StyleLocal.localStyle) as Style)
            .shape.medium
        stabilizedComposer.w(-151656615)
        // The toggle is rebuilt when the checked group is exactly 4, when the onCheckChange group
        // is exactly 32, or when the slot still holds l_2.a_2.a. Otherwise the stored toggle,
        // built with an earlier checked value, is reused.
        val rememberInvalidated = bitmask and 14 == 4 || bitmask and 0x70 == 32
        val lambda = stabilizedComposer.x()
        val descriptor: Any? = if (rememberInvalidated || lambda == l_2.a_2.a) {
            CheckToggleAction(0, onCheckChange, checked)
                .also { stabilizedComposer.q(it) }
        } else {
            lambda
        }
        stabilizedComposer.U(false)
        // A click anywhere on the surface runs the toggle. The inner Checkbox also gets
        // onCheckChange directly.
        app.ui.modal.F1_2.a(
            androidx.compose.foundation.e_2.c(modifierValue, false, descriptor as Function0<Unit>, 7),
            cornerRadius,
            checkboxBackground,
            0L,
            0.0f,
            0.0f,
            null,
            y0.b_2.b(stabilizedComposer, 257799936) { rowComposer: l_2, changedValue: Int ->
                if (changedValue and 3 == 2 && rowComposer.j()) {
                    rowComposer.E()
                } else {
                    // The same 12f is used as the gap between checkbox and label and as the row's
                    // own padding.
                    val spacing = 12.0f
                    val horizontalArrangement = Z.b_2.g(spacing)
                    val verticalAlignment = C0.b_2.a_2.i
                    val rowModifier = androidx.compose.foundation.layout.e_2.f(spacing, Modifier)
                    val measurePolicy = H2.p_2.d(
                        rowComposer,
                        693286680,
                        horizontalArrangement,
                        verticalAlignment,
                        rowComposer,
                        -1323940314
                    )
                    val keyHash = rowComposer.F()
                    val localMap = rowComposer.o()
                    val factory = X0.e_2.a_2.b_5
                    val content = V0.u_2.b(rowModifier)
                    // A NullPointerException is thrown whenever rowComposer.l() is not a q0.e_2,
                    // before any row node work.
                    if (rowComposer.l() !is q0.e_2<*>) {
                        q0.i_2.b()
                        throw NullPointerException()
                    }
                    rowComposer.C()
                    // When f() holds, D(factory) runs. Otherwise p() runs instead, never both.
                    if (rowComposer.f()) {
                        rowComposer.D(factory)
                    } else {
                        rowComposer.p()
                    }
                    q0.v1_2.a(rowComposer, measurePolicy, X0.e_2.a_2.f_4)
                    q0.v1_2.a(rowComposer, localMap, X0.e_2.a_2.e_4)
                    val setKeyHash = X0.e_2.a_2.i
                    // F2.c_2.b runs when f() holds or when the value read back differs from
                    // keyHash.
                    if (rowComposer.f() || rowComposer.x() != keyHash) {
                        F2.c_2.b(keyHash, rowComposer, keyHash, setKeyHash)
                    }
                    co.belrabex.hyperkyc.core.hv.a_2.f(0, content, q0.S0_2(rowComposer), rowComposer, 2058660585)
                    Checkbox(
                        checked,
                        onCheckChange,
                        androidx.compose.foundation.layout.e_2.j(Modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13),
                        false,
                        false,
                        rowComposer,
                        384,
                        24
                    )
                    val labelText = b1.e_2.a(2131952753, rowComposer)
                    val labelStyle = (rowComposer.k(StyleLocal.localStyle) as Style).typography.body
                    val textColor = (rowComposer.k(StyleLocal.localStyle) as Style).colors.text.primary()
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
        stabilizedComposer.E()
    }
    // The wrapper gets the original changed and defaults but the resolved modifier, so defaults
    // are applied again on restart.
    stabilizedComposer.Y()?.d = LabeledCheckboxWrapper(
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
    composer: l_2,
    modifier: Modifier?,
    shimmerState: ShimmerState
) {
    var mask = changed
    var defaultValue = defaults
    var modifierValue = modifier
    val stabilizedComposer = composer.i(303329211)
    var bitmask = mask
    // Groups: shimmerState (2/4) and modifier (16/32).
    if (defaultValue and 1 != 0) {
        bitmask = mask or 6
    } else if (mask and 6 == 0) {
        bitmask = mask or if (stabilizedComposer.J(shimmerState)) 4 else 2
    }
    if (defaultValue and 2 != 0) {
        bitmask = bitmask or 48
    } else if (mask and 48 == 0) {
        bitmask = bitmask or if (stabilizedComposer.J(modifier)) 32 else 16
    }
    // 19 is 1+2+16. The body is left out only when both groups hold their low bit (sum 18) and j()
    // holds.
    if (bitmask and 19 != 18 || !stabilizedComposer.j()) {
        if (defaultValue and 2 != 0) {
            modifierValue = Modifier
        }
        // The shimmer is clipped to the style's medium shape, the same corner shape
        // LabeledCheckbox uses.
        val loadingModifier = shimmer(
            modifierValue,
            (stabilizedComposer.k(StyleLocal.localStyle) as Style).shape.medium,
            shimmerState
        )
        stabilizedComposer.w(733328855)
        val measurePolicy = Z.g_2.c(C0.b_2.a_2.a, false, stabilizedComposer)
        stabilizedComposer.w(-1323940314)
        val compositionLocalMap = stabilizedComposer.P
        val layoutApplier = stabilizedComposer.P()
        val factory = X0.e_2.a_2.b_5
        val applierCall = V0.u_2.b(loadingModifier)
        // Same guard as the checkbox row: a non-q0.e_2 applier throws NullPointerException.
        if (stabilizedComposer.a !is q0.e_2<*>) {
            q0.i_2.b()
            throw NullPointerException()
        }
        stabilizedComposer.C()
        if (stabilizedComposer.O) {
            stabilizedComposer.D(factory)
        } else {
            stabilizedComposer.p()
        }
        q0.v1_2.a(
            stabilizedComposer,
            measurePolicy,
            X0.e_2.a_2.f_4
        )
        q0.v1_2.a(
            stabilizedComposer,
            layoutApplier,
            X0.e_2.a_2.e_4
        )
        val compositionLocals = X0.e_2.a_2.i
        // F2.t_2.d runs only when O is set or the value read back differs from
        // compositionLocalMap.
        if (stabilizedComposer.O || stabilizedComposer.x() != compositionLocalMap) {
            F2.t_2.d(compositionLocalMap, stabilizedComposer, compositionLocalMap, compositionLocals)
        }
        applierCall.invoke(q0.S0_2<X0.e_2>(stabilizedComposer), stabilizedComposer, 0)
        stabilizedComposer.w(2058660585)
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
        stabilizedComposer.U(false)
        stabilizedComposer.U(true)
        stabilizedComposer.U(false)
        stabilizedComposer.U(false)
    } else {
        stabilizedComposer.E()
    }
    stabilizedComposer.Y()?.d = ShimmerStateArgs(
        shimmerState,
        modifierValue,
        changed,
        defaults,
        5
    )
}
