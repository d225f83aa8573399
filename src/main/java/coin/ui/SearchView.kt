/*
 * Shows a currency search field with a coin list below it, handing every edit, click and long
 * press back to the caller through the lambdas it was given. When the query is empty, a one-line
 * empty-state message sits between the field and the list, and showEmpty chooses which message. On
 * entering composition the view asks for focus on the search field, using the shared
 * focusRequester.
 */
package coin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.spacerWidth
import app.icon.Icon
import app.icon.TintedIcon
import app.icon.ColorPalette
import app.theme2.StyleLocal
import app.ui.amount.CurrencySearchField
import androidx.compose.ui.graphics.Color
import app.ui.util.withTitleTextStyle
import com.ralrevik.core.db.objects.ZInstantCoin
import kotlin.Pair

@Composable
fun SearchView(
    active: Boolean,
    searchQuery: String,
    onSearchChange: (String) -> Unit,
    list: List<ZInstantCoin>,
    showEmpty: Boolean,
    onClearFocus: () -> Unit,
    selectedCurrency: Pair<String, String>,
    onCurrencyChange: () -> Unit,
    onItemClick: (ZInstantCoin) -> Unit,
    onLongPress: (ZInstantCoin) -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Focus the search field once when the view enters composition
    LaunchedEffect(Unit) {
        // The effect runs after the first composition commits, so the requester is already
        // attached to CurrencySearchField below; being keyed on Unit, a different focusRequester
        // passed later is not focused.
        focusRequester.requestFocus()
    }

    Column(modifier = modifier) {
        // The active flag is passed as hasCurrencyAccess, the search icon triggers onClearFocus,
        // and the currency click calls onCurrencyChange with no argument.
        CurrencySearchField(
            text = searchQuery,
            onValueChange = onSearchChange,
            onSearchIconClick = onClearFocus,
            selectedCurrency = selectedCurrency,
            hasCurrencyAccess = active,
            isLoading = true,
            onCurrencyClick = onCurrencyChange,
            focusRequester = focusRequester,
            interactionSource = interactionSource
        )

        spacerWidth(16f)
        // The message appears only while the query is empty: showEmpty true gives the
        // favourites-empty text, false gives the no-results text.
        if (searchQuery.isEmpty()) {
            if (showEmpty) {
                EmptyState(icon = Icon.Drawable(ColorPalette.favouritesEmpty), text = stringResource(R.string.fav_empty))
            } else {
                EmptyState(icon = Icon.Drawable(ColorPalette.noResults), stringResource(R.string.no_results))
            }
        }
        // The list is drawn as given whether or not a query is typed; this view does no filtering
        // by searchQuery itself.
        CoinList(list = list, onItemClick = onItemClick, onLongPress = onLongPress, modifier = Modifier.background(Color.Unspecified))
    }
}



/**
 * A full-width row holding an 18dp icon tinted with the accent colour and secondary-coloured text,
 * spaced 8dp apart and centred vertically.
 */
@Composable
fun EmptyState(icon: Icon, text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TintedIcon(icon, size = 18.dp, tint = StyleLocal.localStyle.current.colors.gradient.accent())
        Text(
            text = text,
            color = StyleLocal.localStyle.current.colors.text.secondary(),
            style = withTitleTextStyle(StyleLocal.localStyle.current.typography.body)
        )
    }
}
