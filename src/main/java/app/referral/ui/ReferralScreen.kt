/*
 * Builds the referral screen: ReferralScreen draws a button bar with two equal buttons over a
 * blurred header strip, and ReferralContent fills a lazy list with five sections. The bar measures
 * itself through onSizeChanged and a StateUpdater, which writes the size into shared state.
 * Reading that state recomposes the bar, so its radial gradient follows the measured size.
 */
package app.referral.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.banner.PrimaryButton
import app.theme2.StyleLocal
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import app.ui.onboarding.StepsSection
import kotlin.Pair

@Composable
fun ReferralScreen(
  onCopyCodeClick: () -> Unit,
  onReferNowClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Measured size of the button bar, used to place its radial gradient.
  val size = remember {
    // Starts at 1 by 1, so the IntSize casts succeed and the gradient has a nonzero radius before
    // the first measurement.
    mutableStateOf<Any?>(IntSize(1, 1))
  }

  Box(modifier = modifier) {
    // Drawn first, so the button bar stacks over this 24 dp strip; the clip rounds the top corners
    // and the blur softens the header gradient.
    Spacer(
      modifier = Modifier
        .align(Alignment.TopCenter)
        .fillMaxWidth()
        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
        .blur(8.dp)
        .background(
          Brush.verticalGradient(StyleLocal.localStyle.current.gradients.header),
          RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        )
        .height(24.dp),
    )

    val sizeUpdater = remember {
      // Kind 0 makes the updater store each measured IntSize into size, and remember keeps one
      // updater bound to that state.
      StateUpdater(size, 0)
    }

    Box(
      modifier = Modifier
        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
        .shadow(8.dp)
        .padding(top = 8.dp)
        .onSizeChanged(sizeUpdater)
        .background(
          Brush.radialGradient(
            colors = StyleLocal.localStyle.current.gradients.card,
            center = Offset(
              (size.value as IntSize).width / 2f,
              2f * (size.value as IntSize).height,
            ),
            radius = (size.value as IntSize).height * 2f,
          ),
          RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        ),
    ) {
      Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Each button takes weight 1, so the two split the row width equally after the 8 dp gap;
        // both labels come from string resources by id.
        PrimaryButton(
          text = stringResource(2131953189),
          onClick = onCopyCodeClick,
          modifier = Modifier.weight(1f, fill = true),
          enabled = true,
        )
        PrimaryButton(
          text = stringResource(2131953229),
          onClick = onReferNowClick,
          modifier = Modifier.weight(1f, fill = true),
          enabled = true,
        )
      }
    }
  }
}

/**
 * The content lambda is remembered on all inputs and rebuilt only when one changes, so passing new
 * lambda instances on every call rebuilds it each time.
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
                ReferralCard(
                    referralInfoTitle,
                    referralInfoDescription,
                    referralInfoImage,
                    Modifier.padding(horizontal = 16.dp)
                )
            }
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

    // The 16 dp bottom padding applies outside the list, on top of contentPadding, and the items
    // are spaced 16 dp apart from top to bottom.
    LazyColumn(
        modifier = modifier.fillMaxWidth().padding(bottom = 16.dp),
        state = listState,
        contentPadding = contentPadding,
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = itemContent
    )
}
