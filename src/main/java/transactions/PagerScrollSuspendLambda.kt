package transactions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

/** Scrolls the pager to [page] with the pager's default animation. */
@OptIn(ExperimentalFoundationApi::class)
class PagerScrollSuspendLambda(private val pagerState: PagerState, private val page: Int) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(page)
    }
}
