/*
 * Builds a pack detail screen as one vertically scrolling column: a chart section, a profit card
 * shown only when the pack has a tier, a reward card, the coin composition list and a card that
 * opens an info bottom sheet. The chart section gets a callback that writes a shared flag, and the
 * column reads that flag to switch its own scrolling on or off. The card's click and the sheet use
 * the same coroutine scope and sheet state, so the click shows exactly the sheet drawn after the
 * column.
 */
package app.coin.composition

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.durations.ProfitChartSection as PackChartSection
import app.synenia.SyneNia
import app.crypto.model.PackFilterData.Filter as Filter2
import app.crypto.ui.showProfitCard
import ve.packs.ui.LocalAnimConfigHolder
import app.screen.AmountBottomSheet as PackInfoSheet
import ui2.Marker as ProgressState
import animation.AnimationHolder
import app.ui.animation.LocalAnimatedVisibility as LocalVisibleFlag
import app.ui.animation.VisibleFlag
import com.ralrevik.cyravio.model.PackChartData

/**
 * The scope and sheet state defaults are remembered here, so a caller that passes its own must
 * pass a matching pair, because the card that opens the sheet and the sheet itself both read them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PackDetailList(
    chartProgressState: ProgressState,
    packChartData: PackChartData?,
    chartDurationList: List<Filter2>,
    durationOption: Filter2?,
    detailData: SyneNia,
    onMyPackClick: () -> Unit,
    showChart: Boolean,
    onChartRetry: () -> Unit,
    onChartDurationChange: (Filter2) -> Unit,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    scrollState: ScrollState = rememberScrollState(),
    listState: LazyListState = rememberLazyListState(),
    animation: AnimationHolder = LocalAnimConfigHolder.localAnimConfig.current.allPackAnimator
) {
    // Whether the column may scroll; the chart section updates it
    val scrollEnabled = remember { mutableStateOf(true) }

    // Reading scrollEnabled.value here makes the column recompose with scrolling switched whenever
    // the chart callback writes the flag. Horizontal padding is set on each child rather than on
    // the column, so each child can choose its own inset.
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(scrollState, enabled = scrollEnabled.value),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Arguments are positional, and the sixth is the scroll toggle; a chart that passes false
        // and never passes true again leaves the whole column unable to scroll.
        PackChartSection(
            chartProgressState,
            packChartData,
            chartDurationList,
            durationOption,
            onChartDurationChange,
            { enabled: Boolean -> scrollEnabled.value = enabled },
            onChartRetry,
            Modifier.padding(horizontal = 16.dp).padding(top = 16.dp)
        )
        if (detailData.tier != null) {
            // showChart reaches the card's descendants through this composition local instead of a
            // parameter, and the block is skipped entirely when tier is null.
            CompositionLocalProvider(LocalVisibleFlag provides VisibleFlag(showChart)) {
                val myPack = detailData.tier
                // The title comes from a string resource, followed by trend, invested, current and
                // profit values, percentage, the click callback, currency, modifier and a fixed
                // true flag.
                showProfitCard(
                    stringResource(2131953082),
                    myPack.getTrend(),
                    myPack.investedValue,
                    myPack.currentValue,
                    myPack.pnlValue,
                    myPack.percentage,
                    onMyPackClick,
                    myPack.quoteCurrency,
                    Modifier.padding(horizontal = 16.dp),
                    true
                )
            }
        }
        // Unlike its siblings, this card gets its horizontal inset as contentPadding rather than a
        // padding modifier, along with the list state supplied by the caller.
        RewardCard(
            detailData.expiryTime,
            detailData.minimumAmount,
            detailData.decimalIndex,
            detailData.rewardLevel,
            detailData.rewardMessage,
            detailData.quoteCurrency,
            contentPadding = PaddingValues(horizontal = 16.dp),
            listState = listState
        )
        CoinCompositionList(
            detailData.coinsList,
            animation,
            Modifier.padding(horizontal = 16.dp)
        )
        // sheetState.show() suspends, so the click launches it in the shared scope rather than
        // calling it directly.
        ClickableCard(
            detailData.packName,
            { scope.launch { sheetState.show() } },
            Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp)
        )
    }

    // The sheet sits outside the scrolling column, so the column's scrolling does not move it, and
    // it is shown only through the shared sheetState.
    PackInfoSheet(
        detailData.packName,
        detailData.packDescription,
        detailData.rewardLevel,
        detailData.quoteCurrency,
        detailData.expiryTime,
        detailData.minimumAmount,
        sheetState,
        scope = scope
    )
}
