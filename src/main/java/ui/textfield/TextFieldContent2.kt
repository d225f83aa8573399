/*
 * Captures every setting of a text field as fields and replays them into TextField when invoked,
 * so the whole configuration can be passed around as one composable object. The instance holds no
 * state of its own. Its values are fixed at construction, so a changed value or callback needs a
 * new instance.
 */
package ui.textfield

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

class TextFieldContent2(
    private val placeHolder: String,
    private val value: TextFieldValue,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val isError: Boolean,
    private val isClickable: Boolean,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val visualTransformation: VisualTransformation,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val interactionSource: MutableInteractionSource,
    private val alignment: Alignment,
    private val textAlign: TextAlign,
    private val spacing: Dp,
    private val focusRequester: FocusRequester
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match TextField's parameters rather
        // than this class's field order. Here isClickable comes before isError and enabled, so
        // reordering the adjacent Booleans would still compile but would swap their meanings.
        TextField(
            this.placeHolder,
            this.value,
            this.onValueChange,
            this.modifier,
            this.isClickable,
            this.isError,
            this.enabled,
            this.readOnly,
            this.leadingIcon,
            this.trailingIcon,
            this.keyboardOptions,
            this.keyboardActions,
            this.singleLine,
            this.maxLines,
            this.minLines,
            this.visualTransformation,
            this.onTextLayout,
            this.interactionSource,
            this.alignment,
            this.textAlign,
            this.spacing.value,
            this.focusRequester
        )
    }
}
