/*
 * Fills a toolbar row with a currency icon button that opens the currency sheet, followed by the
 * sort tag button, which animates in and out.
 */
package jalterel.listing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.banner.ToolbarComposables
import app.icon.ColorPalette
import app.icon.Icon
import kotlinx.coroutines.launch

@Composable
fun RowScope.ListingToolbarContent(
    uiState: ListingUiState,
    screenState: QtListingScreenState
) {
    ToolbarComposables.showIconButton(
        Icon.Drawable(ColorPalette.toolbarIcon),
        callback = remember(screenState) { { screenState.scope.launch(block = ShowCurrencySheetCoroutine(screenState)) } })
    // The tag is visible unless category index 0 is selected; for example, null or 2 shows it and
    // 0 hides it.
    AnimatedVisibility(visible = uiState.selectedCategoryIndex == null || uiState.selectedCategoryIndex != 0) {
        AnimatedNewTagContent(uiState, screenState)
    }
}
