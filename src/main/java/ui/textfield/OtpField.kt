/*
 * Shows a one-time-code entry as a row of fixed boxes, one per expected character, drawn over a
 * single BasicTextField whose own text is not shown. Input goes through onValueChange into the
 * remembered text state. That state fills the boxes, and an effect calls postErrorValueChange
 * while an error is shown and the text is not exactly length long. Reaching exactly length
 * characters calls onDone with the full value. Focus is requested on entry and again whenever
 * isReadOnly changes.
 */
package ui.textfield

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import app.ui.util.colorPair
import app.ui.util.thenIf

@Composable
fun OtpFieldView(
    isError: Boolean,
    length: Int,
    onDone: (String) -> Unit,
    isFocusable: Boolean,
    postErrorValueChange: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false,
    initialValue: String = "",
    hint: String = "",
    isReadOnly: Boolean = true,
) {
    // Keyed on initialValue, so a new initialValue from the caller discards the typed text and
    // starts again from that value.
    var text by remember(initialValue) { mutableStateOf(initialValue) }
    var isFocused by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }


    // Runs on first composition and again each time isReadOnly flips, pulling keyboard focus into
    // the field.
    LaunchedEffect(
        key1 = isReadOnly
    ) {
        focusRequester.requestFocus()
    }

    val style = StyleLocal.localStyle.current

    // Also runs on first composition. With length 6 and an error shown, deleting one digit to
    // leave 5 calls postErrorValueChange; a full 6-character text does not.
    LaunchedEffect(text) {
        if (text.length != length) {
            if (isError)
                postErrorValueChange()
        }
    }

    // The same brush goes to every box, so one box cannot be highlighted apart from the others.
    val borderBrush = if (isError) {
        colorPair(style.colors.error.main)
    } else if (isFocused) {
        style.gradient.primary
    } else {
        colorPair(style.colors.outline.main)
    }

    // Used only for the animated hint color, not for the box borders.
    val borderColor = if (isError) {
        style.colors.error.main
    } else if (isFocused) {
        style.colors.primary.main
    } else {
        style.colors.secondary.main
    }

    val helperColor by animateColorAsState(targetValue = borderColor, label = "helper_color")

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (hint.isNotBlank()) {
            Text(
                text = hint,
                color = helperColor,
                style = style.typography.label
            )
        }

        // enabled and readOnly follow isReadOnly the opposite way to its name: true makes the
        // field editable, and false disables it. The Done key adds nothing, because completion
        // goes through onValueChange.
        BasicTextField(
            value = text,
            onValueChange = { newValue ->
                if (newValue.length <= length) {
                    // A change that would exceed length is dropped whole, so pasting 7 characters
                    // into a 6-box field leaves the text unchanged. Characters are only counted,
                    // not filtered.
                    text = newValue
                    if (newValue.length == length) {
                        // Fires on every change that lands on exactly length characters, so
                        // replacing a character in a full field calls onDone again.
                        onDone(newValue)
                    }
                }
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused },
            enabled = isReadOnly,
            readOnly = !isReadOnly,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {}),
            maxLines = 1,
            // The inner text field is not drawn; each digit is shown in its own box instead.
            decorationBox = { _ ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Positions past the end of text show an empty string, so text "12" with
                    // length 4 shows "1", "2", "", "".
                    repeat(length) { index ->
                        val char = text.getOrNull(index)?.toString() ?: ""
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .background(style.colors.outline.surface)
                                .border(2.dp, Brush.linearGradient(borderBrush), RoundedCornerShape(5.dp))
                                .size(50.dp, 50.dp)
                                .padding(horizontal = 12.dp, vertical = 10.dp)
                                .thenIf(isFocusable) { focusable() }
                        ) {
                            // The content lambda ignores the crossfaded state, so both sides show
                            // the same character, and a change in isEnabled only runs the fade.
                            Crossfade(
                                targetState = isEnabled,
                                modifier = Modifier.align(Alignment.Center),
                                label = "value"
                            ) {
                                Text(
                                    text = char
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}
