package app.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.MessageType

/** The crypto history screen state, as the filter sheet callers name it. */
typealias FilterState = CryptoHistoryScreenState

/** Opens the filter sheet. */
fun FilterState.showSheet() {
    isSheetVisible.value = true
}

/** The filter button of the history list. */
@Composable
internal fun FilterApplyButton(modifier: Modifier = Modifier, onButtonClick: () -> Unit) =
    app.filter.ui.FilterApplyButton(onApplyFilter = onButtonClick, modifier = modifier)

/** Shows a success snackbar with the given text. */
fun CryptoHistoryScreenState.success(message: String) =
    scaffoldState.showSnackbar(message, "", MessageType.Success)
