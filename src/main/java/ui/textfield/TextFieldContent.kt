/*
 * Bundles every argument of an InputField call into one object whose invoke composes InputField
 * with those values passed through unchanged, matched by name. contentPair joins an Icon with an
 * optional click handler, and the pair itself may be null. All properties are vals, so showing new
 * text or changing any option means building a new instance.
 */
package ui.textfield

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icon.Icon
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions

class TextFieldContent(
    val hint: String,
    val text: String,
    val onValueChange: (String) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val isError: Boolean,
    val contentPair: Pair<Icon, (() -> Unit)?>?,
    val singleLine: Boolean,
    val maxLines: Int,
    val onDone: () -> Unit,
    val config: InputFieldConfig,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val focusRequester: FocusRequester,
    val interactionSource: MutableInteractionSource
) {
    /**
     * Holds no remembered state of its own; focus and interaction state live in the focusRequester
     * and interactionSource passed in, so callers must keep those across recompositions.
     */
    @Composable
    operator fun invoke() {
        InputField(
            hint = hint,
            text = text,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            isError = isError,
            contentPair = contentPair,
            singleLine = singleLine,
            maxLines = maxLines,
            onDone = onDone,
            config = config,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            focusRequester = focusRequester,
            interactionSource = interactionSource
        )
    }
}
