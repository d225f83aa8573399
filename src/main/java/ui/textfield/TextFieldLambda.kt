/*
 * Holds every argument of a hintTextField call and replays it as a (Composer, Int) function.
 * invoke passes the stored values back positionally, together with the composer it receives, and
 * recomputes the three changed-flag words on each call. updateChangedFlags is an internal Compose
 * runtime function, so visibility checks are suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.textfield

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.ui.Modifier
import app.colors.FieldColors
import app.layout.Alignment
import app.list.ListState
import app.runtime.Composer
import app.textinput.KeyboardCapitalization
import app.textinput.KeyboardOptions
import app.viewmodel.BuySellViewModel

/**
 * invoke passes these fields positionally, and many neighbours share a type (the String, Boolean,
 * Int and nullable lambda runs). Reordering fields or arguments would therefore still compile
 * while silently swapping values.
 */
class TextFieldLambda(
    val hint: String,
    val placeholder: String,
    val value: String,
    val onValueChange: (String) -> Unit,
    val modifier: Modifier,
    val prefix: String?,
    val suffix: String?,
    val onClick: (() -> Unit)?,
    val enabled: Boolean,
    val readOnly: Boolean,
    val singleLine: Boolean,
    val isError: Boolean,
    val leadingIcon: ((Composer, Int) -> Unit)?,
    val trailingIcon: ((Composer, Int) -> Unit)?,
    val label: ((Composer, Int) -> Unit)?,
    val keyboardOptions: KeyboardCapitalization,
    val keyboardActions: KeyboardOptions,
    val focused: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val textStyle: Alignment,
    val visualTransformationIndex: Int,
    val weight: Float,
    val interactionSource: BuySellViewModel,
    val colors: ((String) -> Unit)?,
    val shape: ListState?,
    val fieldColors: FieldColors?,
    val changedFlags: Int,
    val changedFlags2: Int,
    val changedFlags3: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Runs hintTextField on the given composer with the stored arguments; this call is the only
     * thing invoke does.
     */
    override fun invoke(caller: Composer, changedFlags: Int) {
        // Only the first flag word gets its low bit set before updateChangedFlags. The other two pass
        // through it unchanged, and defaultFlags is passed as stored.
        hintTextField(
            hint,
            this.placeholder,
            this.value,
            this.onValueChange,
            this.modifier,
            this.prefix,
            this.suffix,
            this.onClick,
            this.enabled,
            this.readOnly,
            this.singleLine,
            this.isError,
            this.leadingIcon,
            this.trailingIcon,
            this.label,
            this.keyboardOptions,
            this.keyboardActions,
            this.focused,
            this.minLines,
            this.maxLines,
            this.textStyle,
            this.visualTransformationIndex,
            this.weight,
            this.interactionSource,
            this.colors,
            this.shape,
            this.fieldColors,
            caller,
            updateChangedFlags(this.changedFlags or 1),
            updateChangedFlags(this.changedFlags2),
            updateChangedFlags(this.changedFlags3),
            this.defaultFlags
        )
    }
}
