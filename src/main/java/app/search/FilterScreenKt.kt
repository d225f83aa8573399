/*
 * Shows referral detail items narrowed by a text query. FilterScreen collects the view model's UI
 * state with lifecycle awareness and keeps one SearchScreenState across recompositions. It places
 * FilterItemsList in a scaffold whose toolbar icon and system back both call navigateUp.
 * FilterItemsList filters by the current query and passes the result to SearchScreens.ResultsList.
 */
package app.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.showToolbar
import app.icon.ColorPalette
import app.icon.Icon
import app.ui.animation.Scaffold
import profile.referral.TemporaryReferralUiState
import profile.referral.TemporaryReferralViewModel

@Composable
fun FilterItemsList(state: TemporaryReferralUiState, searchState: SearchScreenState, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Nothing is drawn in the box while referralDetails or its items are null.
        state.referralDetails?.items?.let { items ->
            val filteredDrops =
                if (searchState.query.value.isNotBlank()) {
                    // Case-sensitive substring match on each question; a blank query, such as only
                    // spaces, keeps every item.
                    items.filter { it.question.contains(searchState.query.value) }
                } else items

            SearchScreens.ResultsList(
                list = filteredDrops,
                screenState = searchState
            )
        }
    }
}

@Composable
fun FilterScreen(
    viewModel: TemporaryReferralViewModel,
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier
) {
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    val searchState = remember { SearchScreenState() }

    // Routes the system back press through navigateUp, the same exit as the toolbar icon.
    BackHandler { navigateUp() }

    Scaffold(
        modifier = modifier,
        topBar = {
            showToolbar(
                title = stringResource(2131953199),
                icon = Icon.Drawable(ColorPalette.navigationIcon),
                onClick = navigateUp
            )
        }
    ) { contentPadding ->
        FilterItemsList(
            state,
            searchState,
            modifier = Modifier.padding(contentPadding)
        )
    }
}
