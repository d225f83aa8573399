package coachmark

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ZBottomSheet
import kotlinx.coroutines.launch

/**
 * Pages through the coach marks. Before the last page "next" turns the page; on the last page it
 * calls onNextClick. Skip and dismiss report at once.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun CoachMarkBottomSheet(
    coachMarkList: List<CoachMarkItem>,
    onNextClick: () -> Unit,
    onSkipClick: () -> Unit,
    coachMarkState: SheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (coachMarkList.isEmpty()) return
    val pagerState = rememberPagerState { coachMarkList.size }
    val scope = rememberCoroutineScope()
    ZBottomSheet(sheetState = coachMarkState, modifier = modifier, onDismiss = onDismiss) {
        HorizontalPager(state = pagerState) { page ->
            val item = coachMarkList[page]
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(item.header)
                Text(item.text)
                Text(item.description)
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            if (pagerState.currentPage < coachMarkList.lastIndex) {
                OutlinedButton(onClick = onSkipClick, modifier = Modifier.weight(1f)) {
                    Text(stringResource(2131953592))
                }
                Button(
                    onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } },
                    modifier = Modifier.weight(1f)
                ) { Text(stringResource(2131953095)) }
            } else {
                Button(onClick = onNextClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(2131952558))
                }
            }
        }
    }
}
