package app.leverage.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.ZBottomSheetWithHeader
import androidx.compose.material3.SheetState

/**
 * Shows the leverage picker in a bottom sheet. The default state holder is remembered per
 * coroutine scope, so it survives recomposition and is recreated only when the scope changes.
 */
@Composable
fun LeverageSheet(
    sheetState: SheetState,
    currency: String,
    minValue: Float,
    maxValue: Float,
    value: Float,
    enabled: Boolean,
    onCancelClick: () -> Unit,
    onSetLeverageClick: (Float) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LeverageSheetState = rememberCoroutineScope().let { remember(it) { LeverageSheetState(it) } },
) {
    ZBottomSheetWithHeader(
        sheetState = sheetState,
        // Sheet title string resource
        title = stringResource(2131952821),
        modifier = modifier,
    ) {
        // Copied into the state each time the sheet opens (and when the parameters change), before
        // the slider first composes, so the slider starts at the form's leverage.
        remember(currency, minValue, maxValue, value, enabled) {
            InitState(viewModel,
                currency = currency,
                minLeverage = minValue,
                maxLeverage = maxValue,
                leverage = value,
                ready = enabled
            ).run()
        }

        // Set reports the leverage the field shows, and nothing while the field shows its error.
        LeverageSheet(
            leverage = viewModel.inputText.value.orEmpty(),
            onLeverageChange = viewModel::onLeverageChange,
            currency = viewModel.currency.value.orEmpty(),
            incrementButton = "+1x" to { viewModel.changeValueOnButtonTap(increase = true) },
            decrementButton = "-1x" to { viewModel.changeValueOnButtonTap(increase = false) },
            onCancelClick = onCancelClick,
            onSetLeverageClick = { if (viewModel.errorMessage.value == null) onSetLeverageClick(viewModel.leverage.floatValue) },
            value = viewModel.leverage.floatValue,
            onValueChange = viewModel::onSliderValueChange,
            steps = viewModel.step.intValue,
            valueRange = viewModel.leverageRange.value,
            placeholder = viewModel.hint.value,
            enabled = viewModel.isReady,
            supportingText = viewModel.errorMessage.value
        )
    }
}
