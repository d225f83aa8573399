package ui.textfield

import androidx.compose.ui.focus.FocusRequester
import Y.m_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import g0.e0_2
import g0.f0_2

/**
 * Holds every InputField argument so the call can be assembled up front and rendered later by
 * invoking the object.
 */
class TextFieldContent(
    val hint: String,
    val text: String,
    val onValueChange: (String) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val isError: Boolean,
    val contentPair: Pair<*, *>,
    val singleLine: Boolean,
    val maxLines: Int,
    val onDone: () -> Unit,
    val keyboardActions: InputFieldConfig,
    val textStyle: f0_2,
    val shape: e0_2,
    val visualTransformation: FocusRequester,
    val colors: m_2
) {
    @Composable
    operator fun invoke() {
        // Forwards each property unchanged under the same name. A new field must be added both to
        // the constructor and to this call.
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
            keyboardActions = keyboardActions,
            textStyle = textStyle,
            shape = shape,
            visualTransformation = visualTransformation,
            colors = colors
        )
    }
}
