/*
 * Crossfades the history area between error, loading and success content, depending on
 * progressState. The same lazyListState object goes to both the shimmer list and the coin list.
 * When the caller does not supply a list state or shimmer state, remembered defaults are used.
 */
package app.history

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coin.ui.CoinValueList
import app.coin.ui.ShimmerList
import app.synenia.CoinOverviewUiData
import app.synenia.MyPackUiData
import ui2.Marker as ProgressState
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import status.ErrorContent
import status.PlaceholderContent

@Composable
fun HistoryProgressContent(
    packName: String,
    errorState: Boolean,
    progressState: ProgressState,
    myPack: MyPackUiData?,
    coinList: List<CoinOverviewUiData>,
    errorMessage: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    shimmerState: ShimmerState = rememberShimmerState(),
) {

    Crossfade(
        progressState,
        modifier.fillMaxSize(),
        label = "history",
    ) {

        // Any other progress value draws nothing inside the crossfade.
        when (it) {
            // In the Error state, errorState false shows the placeholder instead of the message
            // and retry action.
            ProgressState.Error -> if (!errorState) {
                PlaceholderContent()
            } else {
                ErrorContent(
                    errorMessage,
                    onRetry,
                )
            }

            ProgressState.Loading -> {
                // Ten shimmer rows stand in for the list while loading.
                ShimmerList(
                    shimmerState = shimmerState,
                    count = 10,
                    lazyListState = lazyListState,
                )
            }

            ProgressState.Success -> CoinValueList(
                packName = packName,
                lazyListState = lazyListState,
                myPack = myPack,
                coinValueList = coinList,
            )

            else -> Unit
        }
    }
}
