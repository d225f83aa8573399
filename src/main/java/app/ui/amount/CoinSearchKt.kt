/*
 * Lays out a search text field next to a currency card in one row, with the field taking all the
 * width the card leaves. Submitting through the field's done action, or tapping its icon when
 * access is granted, hides the keyboard, releases focus and then calls onSearchIconClick, in that
 * order. The selectedCurrency pair is split so the card gets its first value as flag and its
 * second as symbol.
 */
package app.ui.amount

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.icon.Icon
import app.icon.ColorPalette
import ui.textfield.InputField
import ui.textfield.createDefault
import app.theme2.StyleLocal

@Composable
public fun CurrencySearchField(
    text: String,
    onValueChange: (String) -> Unit,
    onSearchIconClick: () -> Unit,
    selectedCurrency: Pair<String, String>,
    isLoading: Boolean,
    hasCurrencyAccess: Boolean,
    modifier: Modifier = Modifier,
    placeholder: String = "Search Coin",
    onCurrencyClick: () -> Unit = {},
    focusRequester: FocusRequester = remember { FocusRequester() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // This can be null when no software keyboard controller is available, hence the safe calls
    // below.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The search icon is only clickable when access is granted.
    val searchIcon: Pair<Icon, (() -> Unit)?> =
        if (hasCurrencyAccess) {
            Pair(
                Icon.Drawable(ColorPalette.toolbarIcon),
                {
                    keyboardController?.hide()
                    focusRequester.freeFocus()
                    onSearchIconClick()
                }
            )
        } else {
            // Without access the same icon is still passed, only with a null action instead of a
            // click handler.
            Pair(Icon.Drawable(ColorPalette.toolbarIcon), null)
        }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // onDone runs the search path whether or not currency access is granted, while the IME
        // Search key only hides the keyboard and does not call onSearchIconClick.
        InputField(
            hint = placeholder,
            text = text,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            contentPair = searchIcon,
            onDone = {
                keyboardController?.hide()
                focusRequester.freeFocus()
                onSearchIconClick()
            },
            config = createDefault(StyleLocal.localStyle.current.colors.surface.variant),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() }),
            focusRequester = focusRequester,
            interactionSource = interactionSource
        )
        // isLoading and onCurrencyClick go only to the card; the text field never sees them.
        CurrencyCard(
            symbol = selectedCurrency.second,
            flag = selectedCurrency.first,
            isLoading = isLoading,
            onClick = onCurrencyClick
        )
    }
}
