/*
 * Lays out a bordered input row with an optional leading slot, a central field area and an
 * optional trailing slot, all drawn in the theme's input shape and typography. The colors arrive
 * as State objects and are read during composition, so a change to any of them recomposes the row.
 * The central area hands the field value to LabeledContent through a Crossfade, which shows or
 * hides the hint as the text changes.
 */
package ui.textfield

import app.theme2.input
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import app.theme2.StyleLocal

class WeightedRowLayout(
    private val spacing: Dp,
    private val backgroundColor: State<Color>,
    private val borderColor: State<Color>,
    private val alignment: Alignment,
    private val leadingTextColor: State<Color>,
    private val contentColor: State<Color>,
    private val leadingContent: (@Composable () -> Unit)?,
    private val value: TextFieldValue,
    private val hint: String,
    private val textAlign: TextAlign,
    private val content: @Composable () -> Unit,
    private val trailingTextColor: State<Color>,
    private val trailingContent: (@Composable () -> Unit)?
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .clip(StyleLocal.localStyle.current.shapes.input)
                .background(backgroundColor.value, StyleLocal.localStyle.current.shapes.input)
                .border(1.dp, borderColor.value, StyleLocal.localStyle.current.shapes.input)
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading and trailing slots both get bold input typography. Each has its own text
            // color, but they share contentColor for icons.
            CompositionLocalProvider(
                LocalTextStyle provides StyleLocal.localStyle.current.typography.input.copy(
                    color = leadingTextColor.value,
                    fontWeight = FontWeight.Bold
                ),
                LocalContentColor provides contentColor.value
            ) {
                OptionalContent(leadingContent)()
            }

            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = alignment
            ) {
                val labeledContent = LabeledContent(alignment, hint, textAlign, content)
                // The Crossfade is keyed on the whole TextFieldValue, so selection changes restart
                // the animation as well as text edits. The label string only names the animation
                // for tooling.
                Crossfade(targetState = value, label = "placeholder") { fieldValue ->
                    with(labeledContent) { invoke(fieldValue) }
                }
            }

            CompositionLocalProvider(
                LocalTextStyle provides StyleLocal.localStyle.current.typography.input.copy(
                    color = trailingTextColor.value,
                    fontWeight = FontWeight.Bold
                ),
                LocalContentColor provides contentColor.value
            ) {
                OptionalSlot(trailingContent)()
            }
        }
    }
}
