/*
 * Lays out the leverage sheet as one full-width column: a leverage input with increment and
 * decrement buttons, a stepped slider, an info message and a row of cancel and confirm buttons.
 * Every value and callback comes from the caller, and nothing is remembered here, so the caller
 * must feed edits from onLeverageChange and onValueChange back in as leverage and value to keep
 * the input and slider in sync.
 */
package app.leverage.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.LabeledButton
import app.banner.LabeledIconButton
import app.banner.MessageType
import app.banner.showContentDialog
import app.banner.spacerWidth
import app.theme2.StyleLocal
import app.ui.util.withLabelTextStyle

@Composable
fun LeverageSheet(
    leverage: String,
    onLeverageChange: (String) -> Unit,
    currency: String,
    incrementButton: Pair<String, () -> Unit>,
    decrementButton: Pair<String, () -> Unit>,
    onCancelClick: () -> Unit,
    onSetLeverageClick: () -> Unit,
    value: Float,
    onValueChange: (Float) -> Unit,
    steps: Int,
    valueRange: ClosedFloatingPointRange<Float>,
    placeholder: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    supportingText: String? = null
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The same enabled flag is passed to both the text input and the slider.
        LeverageComponent(leverage, onLeverageChange, currency, incrementButton, decrementButton, placeholder, supportingText, enabled)
        spacerWidth(28.dp)
        ZStepperSlider(value, onValueChange, steps, valueRange, enabled)
        spacerWidth(28.dp)
        showContentDialog(
            stringResource(R.string.leverage_info_title),
            {
                // The message shows the upper bound of the range as a whole number
                val text = stringResource(R.string.leverage_info_message, valueRange.endInclusive.toInt())
                // The theme's label style is recoloured to the primary text colour for the message
                // body.
                val label1TextStyle = withLabelTextStyle(StyleLocal.current.typography.label)
                Text(text = text, style = label1TextStyle.copy(color = StyleLocal.current.colors.text.primary))
            },
            MessageType.Info,
            showIcon = false
        )
        spacerWidth(20.dp)
        // Both buttons take weight 1f, so they split the row width equally after the 8 dp gap.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            LabeledIconButton(stringResource(R.string.cancel), onCancelClick, Modifier.weight(1f), fullWidth = true)
            LabeledButton(stringResource(R.string.set_leverage), onSetLeverageClick, Modifier.weight(1f), fullWidth = true)
        }
    }
}
