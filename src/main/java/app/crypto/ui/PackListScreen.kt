/*
 * Shows the packs screen as a LazyColumn whose content PacksListBuilder builds from the optional
 * pack, the pack list and the three click callbacks. The modifier, item spacing (12 dp by
 * default), content padding and scroll state are passed straight to the column.
 */
package app.crypto.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.synenia.MyPackUiData

// ==========================================================
// 1. Main Screen Object
// ==========================================================
object PackListScreen {

    /**
     * state defaults to a remembered LazyListState, so the scroll position survives recomposition;
     * a caller can pass its own to read or drive scrolling.
     */
    @Composable
    fun show(
        pack : MyPackUiData?,
        packsList: List<MyPackUiData>,
        onItemClick: (MyPackUiData) -> Unit,
        navigateToTransactions: () -> Unit,
        onValueCardClick: () -> Unit,

        // UI Config
        modifier: Modifier = Modifier,
        verticalSpacing: Dp = 12.dp,
        contentPadding : PaddingValues = PaddingValues(0.dp),
        state : LazyListState = rememberLazyListState()
    ) {
LazyColumn(
    modifier = modifier,
    state = state,
    contentPadding = contentPadding,
    verticalArrangement = Arrangement.spacedBy(verticalSpacing),
    content = PacksListBuilder(
    pack,
        packsList = packsList,
        onValueCardClick = onValueCardClick,
        navigateToTransactions = navigateToTransactions,
        onItemClick = onItemClick
    )
)
    }
}
