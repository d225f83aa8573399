/*
 * Shows a paged walkthrough of CoachMarkItem entries as a column that fills the full width and 90%
 * of the available height. From top to bottom the column holds a header, a divider, a horizontally
 * paged media area, a page indicator, a description and a button bar. The pager's current page
 * drives the rest: it picks the header and description through a remembered state value, sets the
 * indicator, and chooses between the two-button bar and a single final button. The forward button
 * only moves the pager, and leaving the walkthrough is left to the two callbacks. itemList must
 * not be empty, because page 0 is read on first composition.
 */
package calsaren

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.ColorBox
import app.banner.PrimaryButton
import app.banner.SecondaryButton
import app.banner.TabSize
import app.banner.spacerHeight
import coachmark.CoachMarkItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.media.IndicatorRow
import app.media.mediaContent
import app.ui.util.emphasized
import app.theme2.StyleLocal

/**
 * The default pagerState takes its page count from itemList.size. A caller passing its own state
 * should give it the same count, because every page indexes itemList directly.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CoachMarkContainer(
    itemList: List<CoachMarkItem>,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    leftButtonText: String = stringResource(2131953592),
    rightButtonText: String = stringResource(2131953095),
    title: String = stringResource(2131952558),
    pagerState: PagerState = rememberPagerState { itemList.size },
    scope: CoroutineScope = rememberCoroutineScope()
) {
    // Seeded from the pager's current page at first composition, so the header and description
    // have a value before the effect below first runs.
    val currentItem = remember { mutableStateOf(itemList[pagerState.currentPage]) }
    // Keeps the shown title and description in step with the visible page
    LaunchedEffect(pagerState.currentPage) {
        currentItem.value = itemList[pagerState.currentPage]
    }
    val containerModifier = modifier
        .fillMaxWidth()
        .fillMaxHeight(fraction = 0.9f)
    // spacedBy(20.dp) puts the same gap between every child, including the divider and the
    // trailing spacer.
    Column(
        modifier = containerModifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Capped at two lines. animateContentSize comes before padding so that the header's size
        // change animates as its text swaps between pages.
        Text(
            text = currentItem.value.header,
            style = emphasized(StyleLocal.localStyle.current.typography.titleLarge),
            modifier = Modifier.animateContentSize().padding(horizontal = 16.dp),
            color = StyleLocal.localStyle.current.colors.textPrimary.value(),
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        ColorBox(
            modifier = Modifier.height(1.dp).fillMaxWidth(),
            color = StyleLocal.localStyle.current.colors.gradient.start()
        )
        // weight(1f) gives the pager all the height left over after the fixed-size children, so
        // the media gets whatever space the 90%-height column leaves.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { page ->
            val item = itemList[page]
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Each page's media is centred in its page. The item's text is passed as the media
                // URL and its target as the media type.
                mediaContent(
                    mediaURL = item.text,
                    mediaType = item.target,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
        // With only one item there is nothing to page through, so the indicator is hidden.
        AnimatedVisibility(
            visible = itemList.size > 1,
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            IndicatorRow(selectedIndex = pagerState.currentPage, count = itemList.size)
        }
        // minLines = 2 always reserves at least two lines of height, so a one-line description
        // does not shift the buttons compared with longer pages.
        Text(
            text = currentItem.value.description,
            style = StyleLocal.localStyle.current.typography.bodyMedium,
            modifier = Modifier.padding(horizontal = 16.dp).animateContentSize(),
            color = StyleLocal.localStyle.current.colors.textSecondary.value(),
            textAlign = TextAlign.Center,
            minLines = 2
        )
        // Switches on whether the last index is showing. For example, with 3 items the two-button
        // row shows on pages 0 and 1, and the single button shows on page 2.
        Crossfade(
            targetState = pagerState.currentPage == itemList.lastIndex,
            modifier = Modifier.padding(horizontal = 16.dp),
            label = ""
        ) { isLastPage ->
            if (isLastPage) {
                // On the last page only the right callback can be reached, and this button shows
                // title as its text.
                PrimaryButton(
                    text = title,
                    onClick = onRightButtonClick,
                    fillWidth = true
                )
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The left callback can be reached on every page except the last.
                    SecondaryButton(
                        text = leftButtonText,
                        onClick = onLeftButtonClick,
                        modifier = Modifier.weight(1f),
                        size = TabSize.Big,
                        fillWidth = true
                    )
                    PrimaryButton(
                        text = rightButtonText,
                        onClick = {
                            scope.launch {
                                // scrollToPage suspends, which is why it runs inside a launch, and
                                // it jumps to the page without animating. This button is not shown
                                // on the last page, so currentPage + 1 stays within the page
                                // count.
                                pagerState.scrollToPage(page = pagerState.currentPage + 1)
                            }
                        },
                        modifier = Modifier.weight(1f),
                        size = TabSize.Big,
                        fillWidth = true
                    )
                }
            }
        }
        // Adds space below the buttons on top of the column's 20.dp gap.
        spacerHeight(16.dp)
    }
}
