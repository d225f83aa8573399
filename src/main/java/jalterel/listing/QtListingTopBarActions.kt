package jalterel.listing

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch

/** Top bar actions of the listing: the quote currency picker (when offered) and the sort sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QtListingTopBarActions(uiState: ListingUiState, screenState: QtListingScreenState) {
    if (uiState.hasCurrencyDropDown) {
        TextButton(onClick = { screenState.scope.launch { screenState.currencySheetState.show() } }) {
            Text(uiState.selectedQuoteCurrency.first)
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
        }
    }
    TextButton(onClick = { screenState.scope.launch { screenState.sortSheetState.show() } }) {
        Text(stringResource(R.string.sort_by))
    }
}
