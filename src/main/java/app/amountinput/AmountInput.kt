/*
 * Shows a card with a quantity field and an amount field for entering a trade, with percentage
 * shortcuts and validation messages. Each field accepts an edit only if its decimal part fits the
 * limit in decimalPlacement, then hands the raw text to its caller callback. Errors come from a
 * ValidationState list: the first QuantityState drives the quantity field and the first
 * AmountState drives the amount field, and showDeposit adds an uppercase deposit action that calls
 * onBalanceClick. One FocusRequester links the two fields, so Next on quantity moves to amount and
 * Done on amount hides the soft keyboard.
 */
package app.amountinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.R
import app.banner.ZCard
import app.banner.spacerWidth
import app.core.orFalse
import androidx.compose.material3.Text
import app.ui.amount.PercentageSelector.PercentageRow
import ui.shimmer.ShimmerState
import ui.textfield.placeholderTextField

/**
 * A list with one error of each kind, both asking for the deposit action. Inside AmountInput the
 * parameter of the same name hides this list, and that parameter defaults to emptyList, so this
 * list is only used where a caller passes it in.
 */
val validationErrors: List<ValidationState> = listOf(
    ValidationState.AmountState(
        message = "Insufficient Amount",
        showDeposit = true
    ),
    ValidationState.QuantityState(
        message = "Insufficient Qty",
        showDeposit = true
    )
)

/**
 * The fields are fully controlled: the text shown always comes from amount and quantity, so a
 * rejected edit leaves the old text on screen. decimalPlacement.first caps quantity decimals and
 * decimalPlacement.second caps amount decimals.
 */
@Composable
fun AmountInput(
    showAmountNotEnough: Boolean,
    amount: String,
    quantity: String,
    messageOverBuy: Boolean,
    percentageLoading: Int,
    tradeFocused: Boolean,
    onAmountUpdate: (String) -> Unit,
    onQuantityUpdate: (String) -> Unit,
    onPercentageSelect: (Int) -> Unit,
    availableFunds: Double?,
    minValue: Double?,
    decimalPlacement: Pair<Int, Int>,
    showSpinner: Boolean,
    coinCode: String,
    currency: String,
    onBalanceClick: () -> Unit,
    modifier: Modifier = Modifier,
    validationErrors: List<ValidationState> = emptyList(),
) {
    // remember keeps the same FocusRequester across recompositions, so the quantity field's Next
    // action targets the requester that is still attached to the amount field.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Extract specific error states
    val quantityError = validationErrors.find { it is ValidationState.QuantityState } as? ValidationState.QuantityState
    // find returns only the first match, so any later error of the same kind is ignored. The as?
    // cast yields null when there is no match, and null clears isError, the helper text and the
    // deposit action.
    val amountError = validationErrors.find { it is ValidationState.AmountState } as? ValidationState.AmountState

    ZCard(modifier) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val quantityHeader = stringResource(id = R.string.quantity)
            val quantityHint = stringResource(id = R.string.enter_alphabet)
            // Each recomposition rebuilds the value from a plain String with the cursor at the
            // end, so after every accepted edit the caret returns to the end of the text.
            val quantityValue = TextFieldValue(quantity, selection = TextRange(quantity.length))
            val isError2 = quantityError != null
            val errorText2 = quantityError?.message
            val errorExtra2 = if (quantityError?.showDeposit.orFalse())
                stringResource(id = R.string.Deposite_Coin, currency).uppercase()
            else null
            val quantityKeyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            )
            // Moves focus on to the amount field
            val quantityKeyboardAction: KeyboardActionScope.() -> Unit = remember {
                { focusRequester.requestFocus() }
            }
            val quantityKeyboardActions = KeyboardActions(onNext = quantityKeyboardAction)

            // substringAfter('.', "") gives "" when the text has no dot, so whole numbers always
            // pass. With first = 2, "1.25" gives "25" (length 2) and is accepted, while "1.253"
            // gives length 3 and is dropped. Only the first dot splits the text, so "1.2.3" counts
            // "2.3" as three decimals.
            placeholderTextField(
                value = quantityValue,
                onValueChange = { value ->
                    val decimals = value.text.substringAfter('.', "")
                    if (decimals.length <= decimalPlacement.first) onQuantityUpdate(value.text)
                },
                label = quantityHeader,
                placeHolder = quantityHint,
                helperText = errorText2,
                isError = isError2,
                actionText = errorExtra2,
                onActionClick = onBalanceClick,
                trailingIcon = { Text(coinCode) },
                labelTrailingContent = {
                    AnimatedBalanceVisibility(showAmountNotEnough, minValue, showSpinner, decimalPlacement, coinCode)
                },
                keyboardOptions = quantityKeyboardOptions,
                keyboardActions = quantityKeyboardActions,
            )
            // Exactly one PercentageRow is drawn: under the quantity field when
            // showAmountNotEnough is false, and under the amount field when it is true. Both rows
            // are enabled only while tradeFocused is true.
            if (showAmountNotEnough.not()) PercentageRow(
                selectedPercentage = percentageLoading,
                modifier = Modifier.padding(top = 8.dp),
                onPercentageSelect = onPercentageSelect,
                enabled = tradeFocused
            )
            spacerWidth(20f)
            val amountHeader = stringResource(id = R.string.amount_text)
            val amountHint = stringResource(id = R.string.enter_amount)
            val amountStateValue2 = TextFieldValue(amount, selection = TextRange(amount.length))
            val isError = amountError != null

            val errorText = amountError?.message
            val errorExtra = if (amountError?.showDeposit.orFalse())
                stringResource(id = R.string.Deposite_Coin, currency).uppercase()
            else null
            val keyboardOption2 = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            )
            // Closes the keyboard once the amount is entered
            val amountKeyboardAction: KeyboardActionScope.() -> Unit = remember(keyboardController) {
                { keyboardController?.hide() }
            }
            // The onDone lambda is rebuilt only when keyboardController changes. Because
            // keyboardController can be null, the ?. call skips hide when no controller is
            // present.
            val keyboardActions2 = KeyboardActions(onDone = amountKeyboardAction)
            // Only this field receives focusRequester, which makes it the target of the quantity
            // field's Next action.
            placeholderTextField(
                value = amountStateValue2,
                onValueChange = { value ->
                    val decimals = value.text.substringAfter('.', "")
                    if (decimals.length <= decimalPlacement.second) onAmountUpdate(value.text)
                },
                label = amountHeader,
                placeHolder = amountHint,
                helperText = errorText,
                isError = isError,
                actionText = errorExtra,
                onActionClick = onBalanceClick,
                trailingIcon = { Text(currency) },
                labelTrailingContent = {
                    AnimatedPercentageSection(
                        showAmountNotEnough, availableFunds, showSpinner, messageOverBuy,
                        onBalanceClick, decimalPlacement, currency
                    )
                },
                keyboardOptions = keyboardOption2,
                keyboardActions = keyboardActions2,
                focusRequester = focusRequester,
            )
            if (showAmountNotEnough) PercentageRow(
                selectedPercentage = percentageLoading,
                modifier = Modifier.padding(top = 8.dp),
                onPercentageSelect = onPercentageSelect,
                enabled = tradeFocused
            )
        }
    }
}


/**
 * Draws the same ZCard container as AmountInput, filled with ZCardContent driven by shimmerState,
 * to stand in for the inputs while they load.
 */
@Composable
fun ShimmerPlaceholder(
    qtyIsError: Boolean,
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    ZCard(modifier) {
        ZCardContent(shimmerState)
    }
}
