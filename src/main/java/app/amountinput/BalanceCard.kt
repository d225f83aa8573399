/*
 * BalanceCard builds an amount-entry card with a text field bound to the caller's amount string, a
 * balance readout beside the field label, and a percentage row below. All state is hoisted: the
 * amount, selected percentage and error arrive as parameters, and edits go back only through
 * onAmountUpdate and onPercentageSelect, so the field shows whatever the caller stores. isFiat
 * switches both the title and the placeholder text. onBalanceClick is wired to the field's action
 * text and to the balance content. ShimmerBalance is a separate card that takes only a shimmer
 * state.
 */
package app.amountinput

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import androidx.compose.material3.Text
import app.ui.amount.PercentageSelector.PercentageRow
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui.textfield.placeholderTextField

@Composable
fun BalanceCard(
    isFiat: Boolean,
    isBalanceVisible: Boolean,
    amount: String,
    isSelected: Int,
    isPercentageEnabled: Boolean,
    onPercentageSelect: (Int?) -> Unit,
    onAmountUpdate: (String) -> Unit,
    balance: Double?,
    isEnabled: Boolean,
    decimals: Int,
    coinCode: String,
    showLabel: Boolean,
    isHighlighted: Boolean,
    onBalanceClick: () -> Unit,
    modifier: Modifier = Modifier,
    error: String? = null,
    shimmerState: ShimmerState = rememberShimmerState(),
) {
    // Read from the composition; it can be null, which is why the Done action below uses a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current

    ZCard(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            // The label exists only when showLabel is set, and it is passed as the field's action
            // text.
            val label = if (showLabel) {
                stringResource(id = R.string.coin_balance_label, coinCode).uppercase()
            } else {
                null
            }

            val title = stringResource(id = if (isFiat) R.string.s_the_price else R.string.zashi_send_from)
            val placeholder = stringResource(id = if (isFiat) R.string.coin_price else R.string.zashi_hint_amount)
            // Rebuilt from amount on every recomposition with the cursor at the end, so any caret
            // position or selection the user set is reset after each accepted edit.
            val fieldState = TextFieldValue(amount, TextRange(amount.length))
            // Accepts input only up to the given number of decimal places
            val onValueChange = { newValue: TextFieldValue ->
                if (newValue.text.substringAfter('.', "").length <= decimals) {
                    // Example with decimals 2: "1.23" passes, but "1.234" has three characters
                    // after the first dot, so nothing is reported and the field keeps the old
                    // amount. Text without a dot always passes, because the fallback is an empty
                    // suffix.
                    onAmountUpdate(newValue.text)
                }
            }
            val keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            )
            val keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() })
            // A blank but non-null error is not flagged as an error, but it is still passed as
            // helper text.
            val hasError = !error.isNullOrBlank()

            placeholderTextField(
                placeHolder = placeholder,
                value = fieldState,
                onValueChange = onValueChange,
                label = title,
                helperText = error,
                actionText = label,
                onActionClick = onBalanceClick,
                isError = hasError,
                trailingIcon = {
                    Text(
                        text = coinCode
                    )

                },
                labelTrailingContent = { Column {
                    // isHighlighted is passed on as showIcon, and the balance click handler is
                    // shared with the action text.
                    BalanceTextContent(
                        visible = isBalanceVisible,
                        shimmerState = shimmerState,
                        showIcon = isHighlighted,
                        isFiat = isFiat,
                        isEnabled = isEnabled,
                        onBalanceClick = onBalanceClick,
                        balance = balance,
                        decimals = decimals,
                        coinCode = coinCode
                    )
                } },
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions
            )

            // isSelected is an Int, while the callback takes Int?, so the selection can be
            // reported as null.
            PercentageRow(
                modifier = Modifier.padding(top = 8.dp),
                selectedPercentage = isSelected,
                onPercentageSelect = onPercentageSelect,
                enabled = isPercentageEnabled
            )
        }
    }
}

/**
 * Puts ZCardContent, driven only by the shimmer state, into the same ZCard container that
 * BalanceCard uses.
 */
@Composable
fun ShimmerBalance(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    ZCard(
        modifier = modifier,
    ) {
        ZCardContent(
            shimmerState
        )
    }
}
