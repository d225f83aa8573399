package app.referral.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.onboarding.StepsSection
import kotlin.Pair

/**
 * The remember keys cover every value the items read, so leaving one out would show stale content.
 * Callers should pass lambdas with a stable identity, or the item block is rebuilt on each
 * recomposition.
 */
@Composable
fun ReferralContent(
    referralInfoTitle: String,
    referralInfoDescription: String,
    referralInfoImage: String,
    carousel: List<String>,
    learningTitle: String,
    learningSteps: List<Pair<String, String>>,
    onTncClick: () -> Unit,
    onFAQsClick: () -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState()
) {
    // Items: illustration, referral info, carousel, learning steps and the FAQs card
    val itemContent: LazyListScope.() -> Unit = remember(
        referralInfoTitle, referralInfoDescription, referralInfoImage, carousel,
        learningTitle, learningSteps, onTncClick, onFAQsClick
    ) {
        {
            item { Illustration() }
            item {
                ReferralInfo(
                    referralInfoTitle,
                    referralInfoDescription,
                    referralInfoImage,
                    Modifier.padding(horizontal = 16.dp)
                )
            }
            // The carousel gets no horizontal padding, unlike the items around it, so it spans the
            // full width.
            item { ReferralCarousel(carousel, Modifier) }
            item {
                StepsSection(
                    learningTitle,
                    learningSteps,
                    onTncClick,
                    Modifier.padding(horizontal = 16.dp)
                )
            }
            item { FaqsSection(onFAQsClick, Modifier.padding(horizontal = 16.dp)) }
        }
    }

    // contentPadding applies inside the scrolling area, while the 16.dp bottom padding sits
    // outside it. Items are spaced 16.dp apart.
    LazyColumn(
        modifier = modifier.fillMaxWidth().padding(bottom = 16.dp),
        state = listState,
        contentPadding = contentPadding,
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = itemContent
    )
}
