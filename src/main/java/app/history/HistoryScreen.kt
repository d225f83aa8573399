package app.history

import androidx.compose.foundation.layout.e
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coin.ui.CoinValueList
import app.coin.ui.ShimmerList
import lists.ListState
import lists.rememberListState
import app.synenia.CoinOverviewUiData
import app.synenia.MyPackUiData
import ui2.Marker as ProgressState
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import status.ErrorContent
import status.PlaceholderContent
import transition.FadeSwitch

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
    lazyListState: ListState = rememberListState(),
    shimmerState: ShimmerState = rememberShimmerState(),
) {

    FadeSwitch(
        progressState,
        modifier.e(),
        label = "history",
    ) {

        when (it) {
            // With errorState false, an error shows the placeholder, so onRetry can only be
            // reached when errorState is true.
            ProgressState.Error -> if (!errorState) {
                PlaceholderContent()
            } else {
                ErrorContent(
                    errorMessage,
                    onRetry,
                )
            }

            ProgressState.Idle -> Unit

            ProgressState.Loading -> {
                // The loading rows and the success list share lazyListState, so both use the same
                // scroll position.
                ShimmerList(
                    shimmerState = shimmerState,
                    listSize = 10,
                    listState = lazyListState,
                )
            }

            ProgressState.Success -> CoinValueList(
                packName = packName,
                listState = lazyListState,
                myPack = myPack,
                listCoin = coinList,
            )
        }
    }
}
