/*
 * Draws a field's content with an optional hint label overlaid inside the same Box.
 */
package ui.textfield

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import app.theme2.StyleLocal

class LabeledContent(
    private val alignment: Alignment,
    private val label: String,
    private val textAlign: TextAlign,
    private val content: @Composable () -> Unit
) {
    // The label is only shown while the field is blank; the content is always drawn.
    @Composable
    operator fun BoxScope.invoke(value: TextFieldValue) {
        // isBlank treats whitespace-only text as empty, so a value of "  " still shows the label.
        if (value.text.isBlank()) {
            Text(
                text = label,
                modifier = Modifier.align(alignment),
                style = StyleLocal.localStyle.current.typography.input,
                color = StyleLocal.localStyle.current.colors.hint.main,
                textAlign = textAlign
            )
        }
        content()
    }
}
