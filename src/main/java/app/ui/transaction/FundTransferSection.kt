/*
 * Draws the fund-transfer bottom bar: a full-width container that receives isLocked and holds
 * either a shimmer placeholder or a full-width button that calls onFundTransferClick.
 * ComposeLambda branch 0 calls it with a Marker and a click lambda.
 */
package app.ui.transaction

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.animation.BottomComponentContainer
import app.banner.LabeledButton
import app.banner.ShimmerLabel
import ui.shimmer.rememberShimmerState
import ui2.Marker

@Composable
fun FundTransferBottomBar(
    progressState: Marker,
    isLocked: Boolean,
    onFundTransferClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    BottomComponentContainer(
        modifier.fillMaxWidth(),
        isLocked
    ) {
        // Only Marker.Loading shows the placeholder; every other Marker value falls through to the
        // button.
        when (progressState) {
            Marker.Loading -> {
                ShimmerLabel(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    shimmerState = rememberShimmerState()
                )
            }
            else -> {
                LabeledButton(
                    text = stringResource(id = 2131952458),
                    onClick = onFundTransferClick,
                    fullWidth = true
                )
            }
        }
    }
}
