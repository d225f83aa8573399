/*
 * Holds every argument of one TextFieldComposables.placeholderTextField call so that the call can
 * be repeated later as a Composer-and-Int function. The constructor captures the values, the three
 * changed masks and the defaults mask, and invoke replays them with whatever composer it is given.
 * The file-wide suppression lets this code reference members that are not normally visible from
 * here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import g0.e0_2
import g0.f0_2
import k1.H_2
import k1.T_2

// Recomposes TextFieldComposables.placeholderTextField with the arguments of its last call
class TextFieldContent3(
    val placeHolder: String,
    val value: H_2,
    val onValueChange: Function1<H_2, Unit>,
    val modifier: Modifier?,
    val label: String?,
    val prefix: String?,
    val suffix: String?,
    val onFocus: Function0<Unit>?,
    val secondaryBackground: Boolean,
    val isError: Boolean,
    val enabled: Boolean,
    val readOnly: Boolean,
    val leadingIcon: Function2<Composer, Int, Unit>?,
    val trailingIcon: Function2<Composer, Int, Unit>?,
    val placeholderContent: Function2<Composer, Int, Unit>?,
    val supportingContent: Function2<Composer, Int, Unit>?,
    val keyboardOptions: f0_2?,
    val keyboardActions: e0_2?,
    val singleLine: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val visualTransformation: T_2?,
    val onTextLayout: Function1<e1.x_2, Unit>?,
    val interactionSource: Y.m_2?,
    val alignment: C0.b_2?,
    val textAlign: Int,
    val innerPadding: Float,
    val focusRequester: FocusRequester?,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The changedFlags argument is not used; only the masks captured at construction decide what
     * placeholderTextField treats as changed.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The lowest bit of the first mask is set before it is passed through updateChangedFlags,
        // which Compose uses to make the replayed call run instead of skipping. The defaults mask
        // goes through unchanged, so parameters that took defaults first time take them again.
        TextFieldComposables.placeholderTextField(placeHolder, value, onValueChange, modifier, label, prefix, suffix, onFocus, secondaryBackground, isError, enabled, readOnly, leadingIcon, trailingIcon, placeholderContent, supportingContent, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, alignment, textAlign, innerPadding, focusRequester, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), updateChangedFlags(changed2), defaults)
    }
}
