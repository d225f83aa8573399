/*
 * Lays out a full-width lazy column of shimmer placeholders. The column has 16dp of padding on
 * every side and 16dp between items. Its content comes from a remembered ListItemActionLambda
 * built with 1 and the shimmer state.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coin.composition.ListItemActionLambda
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState

/**
 * The shimmer and list states default to remembered instances, so a caller can pass its own to
 * drive several placeholders from one state or to control scrolling.
 */
@Composable
fun ShimmerContainer(
    modifier: Modifier = Modifier,
    state: ShimmerState = rememberShimmerState(),
    listState: LazyListState = rememberLazyListState()
) {
    // The list content is rebuilt only when the shimmer state changes.
    val content = remember(state) { ListItemActionLambda(1, state) }
    LazyColumn(
        modifier.fillMaxWidth(),
        listState,
        PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = content as LazyListScope.() -> Unit
    )
}
