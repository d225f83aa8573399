/*
 * Shows a pack's coins in a LazyColumn whose content comes from CoinListLambda kind 0, with the
 * header shadow driven by the scroll position.
 */
package app.coin.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.synenia.CoinOverviewUiData
import app.synenia.MyPackUiData

@Composable
internal fun CoinValueList(
    packName: String,
    myPack: MyPackUiData?,
    coinValueList: List<CoinOverviewUiData>,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState()
) {
    // Becomes true once the first item has scrolled out of view, and only changes of this boolean
    // trigger reads.
    val shouldShowShadow = remember { derivedStateOf { lazyListState.firstVisibleItemIndex > 0 } }
    // The lambda is rebuilt only when the pack, list or name changes, and the shadow State is
    // passed in rather than its value.
    val lambda = remember(myPack, coinValueList, packName) {
        CoinListLambda(myPack, coinValueList, packName, shouldShowShadow, 0)
    }
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        content = lambda,
    )
}
