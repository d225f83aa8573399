/*
 * Draws the sort toolbar button: the active icon shows only while the NEW sort is selected, and
 * side space appears only while another sort is selected.
 */
package jalterel.listing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.banner.ToolbarComposables
import app.icon.ColorPalette
import app.icon.Icon
import coin.ui.SortOption
import kotlinx.coroutines.launch

@Composable
fun AnimatedVisibilityScope.AnimatedNewTagContent(
    uiState: ListingUiState,
    screenState: QtListingScreenState
) {

    ToolbarComposables.showIconButton(
        icon = if (uiState.selectedSort == SortOption.NEW.id)
            Icon.Drawable(ColorPalette.newActiveIcon)
        else Icon.Drawable(ColorPalette.newInactiveIcon),
        showSideSpace = uiState.selectedSort != SortOption.NEW.id,
        callback = remember(screenState) {
            { screenState.scope.launch(block = ShowSortSheetCoroutine(screenState)) }
        })
}
