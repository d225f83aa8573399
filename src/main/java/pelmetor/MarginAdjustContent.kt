package pelmetor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.banner.PrimaryButton
import app.banner.PrimaryTextButton
import app.banner.SecondaryButton
import app.theme2.ThemeAccessors
import ui.textfield.InputField

/**
 * Body of the margin sheet: the add/reduce switch (isIsolated is the add mode), the amount field
 * with its max action and error, the current and maximum margin and the liquidation price, then
 * cancel and save. Save hands the mode, positionId and the entered margin to onUpdateButtonClick.
 */
@Composable
fun MarginAdjustContent(
    margin: String,
    currency: String,
    isIsolated: Boolean,
    marginErrorMessage: String?,
    currentMargin: String,
    positionId: String,
    maxMargin: String,
    liquidPrice: String,
    isSaveButtonEnabled: Boolean,
    showLoading: Boolean,
    onAddMaxMargin: () -> Unit,
    onMarginValueChange: (String) -> Unit,
    onReduceButtonClick: () -> Unit,
    onAddButtonClick: () -> Unit,
    onUpdateButtonClick: (Boolean, String, String) -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ThemeAccessors.getColors()
    val typography = ThemeAccessors.getTypography()
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The selected mode is drawn as the primary button.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (isIsolated) {
                PrimaryButton("Add", onAddButtonClick, Modifier.weight(1f), fillWidth = true)
                SecondaryButton("Reduce", onReduceButtonClick, Modifier.weight(1f), fillWidth = true)
            } else {
                SecondaryButton("Add", onAddButtonClick, Modifier.weight(1f), fillWidth = true)
                PrimaryButton("Reduce", onReduceButtonClick, Modifier.weight(1f), fillWidth = true)
            }
        }
        InputField(
            hint = stringResource(R.string.amount),
            text = margin,
            onValueChange = onMarginValueChange,
            isError = marginErrorMessage != null,
            enabled = !showLoading,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = marginErrorMessage ?: "",
                modifier = Modifier.weight(1f),
                color = colors.error.text,
                style = typography.body,
            )
            // Max fills the field with the largest amount the current mode allows.
            PrimaryTextButton("Max", onAddMaxMargin, enabled = !showLoading)
        }
        MarginInfoRow(stringResource(R.string.current_amount), "$currentMargin $currency")
        Text(
            text = stringResource(R.string.maximum_amount, maxMargin, currency),
            color = colors.text.secondary,
            style = typography.body,
        )
        MarginInfoRow(stringResource(R.string.liq_price), liquidPrice)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SecondaryButton(stringResource(R.string.cancel), onCancelClick, Modifier.weight(1f), fillWidth = true)
            PrimaryButton(
                stringResource(R.string.Adjust_margin),
                { onUpdateButtonClick(isIsolated, positionId, margin) },
                Modifier.weight(1f),
                enabled = isSaveButtonEnabled && !showLoading,
                fillWidth = true,
                isLoading = showLoading,
            )
        }
    }
}

@Composable
private fun MarginInfoRow(title: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title, color = ThemeAccessors.getColors().text.secondary, style = ThemeAccessors.getTypography().body)
        Text(value, color = ThemeAccessors.getColors().text.main, style = ThemeAccessors.getTypography().body)
    }
}
