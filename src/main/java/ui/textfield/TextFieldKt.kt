package ui.textfield

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Modifier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.history.ui.SelectionHandler
import app.logging.StopCallback
import app.theme2.Style
import app.theme2.StyleLocal
import I0.Y_2
import T.v0_2
import e1.z_2
import g0.e0_2
import g0.f0_2
import j1.A_2
import k1.H_2
import k1.T_2
import app.ui.modal.F1_2

fun TextField(
    placeHolder: String,
    value: H_2,
    onValueChange: Function1<H_2, Unit>,
    modifier: Modifier?,
    secondaryBackground: Boolean,
    isError: Boolean,
    enabled: Boolean,
    readOnly: Boolean,
    leadingIcon: Function2<Composer, Int, Unit>?,
    trailingIcon: Function2<Composer, Int, Unit>?,
    keyboardOptions: f0_2?,
    keyboardActions: e0_2?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    visualTransformation: T_2?,
    onTextLayout: Function1<e1.x_2, Unit>?,
    interactionSource: Y.m_2?,
    alignment: C0.b_2?,
    textAlign: Int,
    innerPadding: Float,
    focusRequester: FocusRequester?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int
) {
    // These are copied into vars because omitted arguments are overwritten with defaults below.
    // The rerun registered at the end receives the overwritten values.
    var secondaryBackground = secondaryBackground
    var isError = isError
    var enabled = enabled
    var readOnly = readOnly
    var singleLine = singleLine
    var maxLines = maxLines
    var minLines = minLines
    var textAlign = textAlign
    var innerPadding = innerPadding
    val composerImpl: Composer = composer.startRestartGroup(-1188321119)

    // Change flags for the first ten parameters
    var dirty: Int
    // Each parameter owns a 3-bit slot starting at bit 1. placeHolder uses 6, value 0x30,
    // onValueChange 0x180, and so on up to trailingIcon at 0x30000000. Bit 0 is left for the rerun
    // flag tested below. A set bit in defaults forces the slot to 6, so an omitted argument is
    // never inspected.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(placeHolder)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(value)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onValueChange)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
    }
    val secondaryBackgroundDefault = defaults and 0x10
    if (secondaryBackgroundDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(secondaryBackground)) 16384 else 8192)
    }
    val isErrorDefault = defaults and 0x20
    if (isErrorDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(isError)) 131072 else 65536)
    }
    val enabledDefault = defaults and 0x40
    if (enabledDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changed(enabled)) 1048576 else 524288)
    }
    val readOnlyDefault = defaults and 0x80
    if (readOnlyDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(readOnly)) 8388608 else 4194304)
    }
    val leadingIconDefault = defaults and 0x100
    if (leadingIconDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(leadingIcon)) 67108864 else 33554432)
    }
    val trailingIconDefault = defaults and 0x200
    if (trailingIconDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(trailingIcon)) 536870912 else 268435456)
    }

    // Change flags for the next ten parameters
    val keyboardOptionsDefault = defaults and 0x400
    var dirty1: Int
    if (keyboardOptionsDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composerImpl.changed(keyboardOptions)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val keyboardActionsDefault = defaults and 0x800
    if (keyboardActionsDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(keyboardActions)) 32 else 16)
    }
    val singleLineDefault = defaults and 0x1000
    if (singleLineDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(singleLine)) 256 else 128)
    }
    // When defaulted, maxLines gets no forced slot value because its real value depends on
    // singleLine. The slot gets 1024 instead and is cleared once the default is worked out.
    // textAlign (0x80000) and focusRequester (0x200000) use the same check.
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x2000) == 0 && composerImpl.changed(maxLines)) 2048 else 1024)
    }
    val minLinesDefault = defaults and 0x4000
    if (minLinesDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(minLines)) 16384 else 8192)
    }
    val visualTransformationDefault = defaults and 0x8000
    if (visualTransformationDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(visualTransformation)) 131072 else 65536)
    }
    val onTextLayoutDefault = defaults and 0x10000
    if (onTextLayoutDefault != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changedInstance(onTextLayout)) 1048576 else 524288)
    }
    val interactionSourceDefault = defaults and 0x20000
    if (interactionSourceDefault != 0) {
        dirty1 = dirty1 or 0xc00000
    } else if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(interactionSource)) 8388608 else 4194304)
    }
    val alignmentDefault = defaults and 0x40000
    if (alignmentDefault != 0) {
        dirty1 = dirty1 or 0x6000000
    } else if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(alignment)) 67108864 else 33554432)
    }
    if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x80000) == 0 && composerImpl.changed(textAlign)) 536870912 else 268435456)
    }

    // Change flags for the last two parameters
    val innerPaddingDefault = defaults and 0x100000
    var dirty2: Int
    if (innerPaddingDefault != 0) {
        dirty2 = changed2 or 6
    } else if ((changed2 and 6) == 0) {
        dirty2 = changed2 or (if (composerImpl.changed(innerPadding)) 4 else 2)
    } else {
        dirty2 = changed2
    }
    if ((changed2 and 0x30) == 0) {
        dirty2 = dirty2 or (if ((defaults and 0x200000) == 0 && composerImpl.changed(focusRequester)) 32 else 16)
    }

    val modifier2: Modifier?
    val leadingIcon2: Function2<Composer, Int, Unit>?
    val trailingIcon2: Function2<Composer, Int, Unit>?
    val keyboardActions2: e0_2?
    val visualTransformation2: T_2?
    val onTextLayout2: Function1<e1.x_2, Unit>?
    val interactionSource2: Y.m_2?
    val alignment2: C0.b_2?
    val focusRequester2: FocusRequester?
    val keyboardOptions2: f0_2?
    // Nothing changed since the last composition: skip
    if ((dirty and 0x12492493) == 306783378 && (0x12492493 and dirty1) == 306783378 && (dirty2 and 0x13) == 18 && composerImpl.skipping) {
        // Taken only when bit 0 of changed is clear and the low bit of every slot is set.
        // 0x12492493 masks bits 0, 1, 4, 7 … 28, and 306783378 (0x12492492) is that pattern
        // without bit 0. For dirty2, 0x13 and 18 do the same for its first two slots. No default
        // is applied here, and every argument passes through as given.
        composerImpl.skipToGroupEnd()
        modifier2 = modifier
        leadingIcon2 = leadingIcon
        trailingIcon2 = trailingIcon
        keyboardActions2 = keyboardActions
        visualTransformation2 = visualTransformation
        onTextLayout2 = onTextLayout
        interactionSource2 = interactionSource
        alignment2 = alignment
        focusRequester2 = focusRequester
        keyboardOptions2 = keyboardOptions
    } else {
        composerImpl.startDefaults()
        // On a rerun (bit 0 of changed) outside the c0 case, every argument is kept as passed and
        // no default is applied. The maxLines and textAlign slots are still cleared, because they
        // were filled without inspecting a defaulted value.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 0x2000) != 0) {
                dirty1 = dirty1 and 0x1c00.inv()
            }
            if ((defaults and 0x80000) != 0) {
                dirty1 = dirty1 and 0x70000000.inv()
            }
            modifier2 = modifier
            leadingIcon2 = leadingIcon
            trailingIcon2 = trailingIcon
            keyboardOptions2 = keyboardOptions
            keyboardActions2 = keyboardActions
            visualTransformation2 = visualTransformation
            interactionSource2 = interactionSource
            alignment2 = alignment
            onTextLayout2 = onTextLayout
            focusRequester2 = focusRequester
        } else {
            // Apply default values for parameters that were not passed
            modifier2 = if (modifierDefault != 0) Modifier else modifier
            if (secondaryBackgroundDefault != 0) {
                secondaryBackground = false
            }
            if (isErrorDefault != 0) {
                isError = false
            }
            if (enabledDefault != 0) {
                enabled = true
            }
            if (readOnlyDefault != 0) {
                readOnly = false
            }
            leadingIcon2 = if (leadingIconDefault != 0) null else leadingIcon
            trailingIcon2 = if (trailingIconDefault != 0) null else trailingIcon
            keyboardOptions2 = if (keyboardOptionsDefault != 0) f0_2.e else keyboardOptions
            keyboardActions2 = if (keyboardActionsDefault != 0) e0_2.g else keyboardActions
            if (singleLineDefault != 0) {
                singleLine = false
            }
            if ((defaults and 0x2000) != 0) {
                // This must come after singleLine is defaulted. An omitted maxLines becomes 1 for
                // a single-line field and Int.MAX_VALUE otherwise. Clearing 0x1c00 empties its
                // whole slot (bits 10-12), so the computed value is not reported as unchanged.
                maxLines = if (singleLine) 1 else Int.MAX_VALUE
                dirty1 = dirty1 and 0x1c00.inv()
            }
            if (minLinesDefault != 0) {
                minLines = 1
            }
            visualTransformation2 = if (visualTransformationDefault != 0) T_2.a_2.a else visualTransformation
            onTextLayout2 = if (onTextLayoutDefault != 0) DefaultTextLayoutCallback(0) else onTextLayout
            // The source is created only while the slot still holds the empty marker, so one
            // instance is reused across passes instead of a new one each time.
            if (interactionSourceDefault != 0) {
                composerImpl.startReplaceableGroup(-1859185733)
                var remembered = composerImpl.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = Y.n_2()
                    composerImpl.updateRememberedValue(remembered)
                }
                interactionSource2 = remembered as Y.m_2
                composerImpl.endReplaceableGroup()
            } else {
                interactionSource2 = interactionSource
            }
            alignment2 = if (alignmentDefault != 0) C0.b_2.a_2.d else alignment
            if ((defaults and 0x80000) != 0) {
                // Clearing 0x70000000 empties textAlign's slot (bits 28-30), for the same reason
                // as maxLines.
                dirty1 = dirty1 and 0x70000000.inv()
                textAlign = 5
            }
            if (innerPaddingDefault != 0) {
                innerPadding = 12f
            }
            focusRequester2 = if ((defaults and 0x200000) != 0) FocusRequester() else focusRequester
        }

        // Remembered focus state of the field
        var focusedState = StopCallback.retainValue(composerImpl, -1859177406)
        val empty = Composer.Empty
        if (focusedState === empty) {
            focusedState = mutableStateOf(false)
            composerImpl.updateRememberedValue(focusedState)
        }
        @Suppress("UNCHECKED_CAST")
        val focused = focusedState as MutableState<Boolean>
        composerImpl.endReplaceableGroup()

        val textColorTarget: Long
        if (enabled) {
            composerImpl.startReplaceableGroup(-1859172775)
            textColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.brand.primary
            composerImpl.endReplaceableGroup()
        } else {
            composerImpl.startReplaceableGroup(-1859171428)
            textColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.text.disabled
            composerImpl.endReplaceableGroup()
        }
        // Each colour target is handed to v0_2.a with a label. Later code reads the returned
        // value, so the text style uses textColor.value rather than textColorTarget.
        val textColor = v0_2.a(textColorTarget, null, "text_color", composerImpl, 384, 10)

        val strokeColorTarget: Long
        // Priority is disabled, then error, then focus. An error outline therefore hides the focus
        // outline.
        if (!enabled) {
            composerImpl.startReplaceableGroup(-1859166340)
            strokeColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.field.disabledStroke
            composerImpl.endReplaceableGroup()
        } else if (isError) {
            composerImpl.startReplaceableGroup(-1859164617)
            strokeColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.state.error
            composerImpl.endReplaceableGroup()
        } else if (focused.value) {
            composerImpl.startReplaceableGroup(-1859162952)
            strokeColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.state.focused
            composerImpl.endReplaceableGroup()
        } else {
            composerImpl.startReplaceableGroup(-1859161535)
            strokeColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.field.stroke
            composerImpl.endReplaceableGroup()
        }
        val strokeColor = v0_2.a(strokeColorTarget, null, "stroke_color", composerImpl, 384, 10)

        composerImpl.startReplaceableGroup(-1859157672)
        val backgroundColorTarget: Long
        // A disabled field takes the fixed Y_2.f instead of a style colour, whatever
        // secondaryBackground says.
        if (enabled) {
            if (secondaryBackground) {
                composerImpl.startReplaceableGroup(-1859156286)
                backgroundColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.field.alternateBackground
                composerImpl.endReplaceableGroup()
            } else {
                composerImpl.startReplaceableGroup(-1859154789)
                backgroundColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.field.background
                composerImpl.endReplaceableGroup()
            }
        } else {
            backgroundColorTarget = Y_2.f
        }
        composerImpl.endReplaceableGroup()
        val backgroundColor = v0_2.a(backgroundColorTarget, null, "bg_color", composerImpl, 384, 10)

        val supportingTextColorTarget: Long
        // Unlike the stroke, error comes before disabled here. A disabled field in error still
        // shows the error colour for supporting text.
        if (isError) {
            composerImpl.startReplaceableGroup(-1859148745)
            supportingTextColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.state.error
            composerImpl.endReplaceableGroup()
        } else if (!enabled) {
            composerImpl.startReplaceableGroup(-1859146948)
            supportingTextColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.text.disabled
            composerImpl.endReplaceableGroup()
        } else {
            composerImpl.startReplaceableGroup(-1859145285)
            supportingTextColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.text.secondary
            composerImpl.endReplaceableGroup()
        }
        val supportingTextColor = v0_2.a(supportingTextColorTarget, null, "extra_text_style", composerImpl, 384, 10)

        val labelColorTarget: Long
        // Focus is checked before enabled. A focused field gets the brand colour for its label
        // whatever the enabled flag says.
        if (focused.value) {
            composerImpl.startReplaceableGroup(-1859139591)
            labelColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.brand.primary
            composerImpl.endReplaceableGroup()
        } else if (!enabled) {
            composerImpl.startReplaceableGroup(-1859137732)
            labelColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.text.disabled
            composerImpl.endReplaceableGroup()
        } else {
            composerImpl.startReplaceableGroup(-1859136069)
            labelColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.text.secondary
            composerImpl.endReplaceableGroup()
        }
        val labelColor = v0_2.a(labelColorTarget, null, "extra_text_style", composerImpl, 384, 10)

        val iconColorTarget: Long
        // For icons, disabled wins over focus, unlike the label colour.
        if (!enabled) {
            composerImpl.startReplaceableGroup(-1859130564)
            iconColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.icon.disabled
            composerImpl.endReplaceableGroup()
        } else if (focused.value) {
            composerImpl.startReplaceableGroup(-1859128933)
            iconColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.icon.focused
            composerImpl.endReplaceableGroup()
        } else {
            composerImpl.startReplaceableGroup(-1859127459)
            iconColorTarget = (composerImpl.consume(StyleLocal.localStyle) as Style).colors.icon.idle
            composerImpl.endReplaceableGroup()
        }
        val iconColor = v0_2.a(iconColorTarget, null, "icon_color", composerImpl, 384, 10)

        val bodyStyle = (composerImpl.consume(StyleLocal.localStyle) as Style).typography.body
        val textColorValue = textColor.value as Y_2
        // The colour comes from the value read off textColor, and the alignment from textAlign as
        // resolved above.
        val textStyle = z_2.b(textAlign, 16744442, textColorValue.a, 0L, 0L, 0L, null, bodyStyle, null, A_2.h, null)
        // The cursor always uses the brand primary colour, even when the field is disabled.
        val cursorBrush = SolidColor((composerImpl.consume(StyleLocal.localStyle) as Style).colors.brand.primary)
        val focusModifier = androidx.compose.ui.focus.b_2.a(modifier2, focusRequester2)
        composerImpl.startReplaceableGroup(-1859101206)
        // The listener is built once around focused and stored, so the same listener object is
        // passed on every pass.
        var focusListener = composerImpl.rememberedValue()
        if (focusListener === empty) {
            focusListener = SelectionHandler(focused, 2)
            composerImpl.updateRememberedValue(focusListener)
        }
        @Suppress("UNCHECKED_CAST")
        val onFocusChanged = focusListener as Function1<Any?, Unit>
        composerImpl.endReplaceableGroup()
        val modifierWithFocus = androidx.compose.ui.focus.a_2.a(focusModifier, onFocusChanged)

        // Decoration around the inner text field; gets a shadow while focused or in error
        val decorationBox = y0.b_2.b(composerImpl, 986687582) { innerTextField: Function2<Composer, Int, Unit>, rowComposer: Composer, rowChanged: Int ->
            val rowDirty = if ((rowChanged and 6) == 0) rowChanged or (if (rowComposer.changedInstance(innerTextField)) 4 else 2) else rowChanged
            // This uses the same skip rule as the outer call, applied to the single innerTextField
            // slot.
            if ((rowDirty and 0x13) == 18 && rowComposer.skipping) {
                rowComposer.skipToGroupEnd()
            } else {
                // The shadow is 8f while focused or in error, and 0f otherwise.
                val shadowElevation = if (!focused.value && !isError) 0f else 8f
                F1_2.a(null, (rowComposer.consume(StyleLocal.localStyle) as Style).shapes.field, 0L, 0L, 0.0f, shadowElevation, null,
                    y0.b_2.b(rowComposer, 1836405689, WeightedRowLayout(innerPadding, backgroundColor, strokeColor, alignment2, supportingTextColor, iconColor, leadingIcon2, value, placeHolder, textAlign, innerTextField, labelColor, trailingIcon2)),
                    rowComposer, 12582912, 93)
            }
            Unit
        }
        // This re-packs the slots into the callee's order. value moves from bits 4-6 down 3 to
        // bits 1-3 (0xe). enabled moves from bits 19-21 down 9 to bits 10-12 (0x1c00).
        // keyboardOptions moves from bits 1-3 of dirty1 up 18 to bits 19-21 (0x380000). minLines
        // moves from bits 13-15 down 12 to bits 1-3. modifierWithFocus, textStyle and cursorBrush
        // are built here and get no bits. 0x30000 is set regardless of any argument.
        val dirtyShr3 = dirty shr 3
        val dirtyShr9 = dirty shr 9
        val dirty1Shl18 = dirty1 shl 18
        val dirty1Shr12 = dirty1 shr 12
        g0.f_2.b(value, onValueChange, modifierWithFocus, enabled, readOnly, textStyle, keyboardOptions2, keyboardActions2, singleLine, maxLines, minLines, visualTransformation2, onTextLayout2, interactionSource2, cursorBrush, decorationBox, composerImpl,
            (dirtyShr3 and 0x70) or (dirtyShr3 and 0xe) or (dirtyShr9 and 0x1c00) or (dirtyShr9 and 0xe000) or (0x380000 and dirty1Shl18) or (0x1c00000 and dirty1Shl18)
                or (0xe000000 and dirty1Shl18) or (dirty1Shl18 and 0x70000000),
            (dirty1Shr12 and 0xe) or 0x30000 or (dirty1Shr12 and 0x70) or (dirty1Shr12 and 0x380) or (dirty1Shr12 and 0x1c00),
            0)
    }

    // Register how to recompose this call with the same arguments
    val endRestartGroup: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        // The stored rerun holds the resolved values (modifier2, the defaulted flags and numbers)
        // together with the original changed words and defaults mask.
        endRestartGroup.updateScope(TextFieldRecompose(placeHolder, value, onValueChange, modifier2, secondaryBackground, isError, enabled, readOnly, leadingIcon2, trailingIcon2, keyboardOptions2, keyboardActions2, singleLine, maxLines, minLines, visualTransformation2, onTextLayout2, interactionSource2, alignment2, textAlign, innerPadding, focusRequester2, changed, changed1, changed2, defaults))
    }
}
