/*
 * Renders a search bar as a column holding one currency search field on the theme's primary
 * background, with a 4dp spacer below it. The caller owns all state: the text, the selected
 * currency pair and the focus and interaction objects are passed straight through, and each
 * keystroke is reported through onSearch rather than stored here. The focus manager and keyboard
 * controller are used only when the search icon is tapped.
 */
package coin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.ui.amount.CurrencySearchField
import jalterel.listing.QtListingScreenState
import app.banner.spacerWidth
import app.theme2.StyleLocal.localStyle

/**
 * searchText must be updated by the caller from onSearch, because nothing here remembers input and
 * the field would keep showing the old text.
 */
@Composable
fun SearchBar(
    active: Boolean,
    searchText: String,
    selectedCurrency: Pair<String,String>,
    screenState: QtListingScreenState,
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester,
    onSearch: (String) -> Unit,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    modifier: Modifier = Modifier
) {
    // The background comes before the 15dp top padding in the modifier chain, so the padded strip
    // is coloured too; the colour is read from localStyle, so it follows whatever style is
    // provided above this composable.
    Column(
        modifier = modifier
            .background(
                color = localStyle.current.colors.background.primary(),
            )
            .padding(top = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        // The search icon acts (hasCurrencyAccess) while the caller is active; isLoading is always false here.
        // Tapping the currency selector asks screenState to show its currency sheet.
        CurrencySearchField(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = searchText,
            onValueChange = onSearch,
            onSearchIconClick = {
                // Drop focus and hide the soft keyboard
                focusManager.clearFocus()
                keyboardController?.hide()
            },
            selectedCurrency = selectedCurrency,
            hasCurrencyAccess = active,
            isLoading = false,
            focusRequester = focusRequester,
            interactionSource =  interactionSource,
            onCurrencyClick = screenState::showCurrencySheet,
        )
        spacerWidth(4.dp)
    }
}
