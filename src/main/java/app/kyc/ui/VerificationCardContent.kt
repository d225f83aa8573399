/*
 * Draws a loading placeholder for a verification card inside a column. An invisible status row
 * sets the card's size, and a shimmer box painted over it fills that size. The ShimmerState passed
 * to the class drives the shimmer.
 */
package app.kyc.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kyc.detail.KycStatus
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import app.theme2.StyleLocal

class VerificationCardContent(val callback: ShimmerState) {
    @Composable
    fun ColumnScope.Content() {
        // IntrinsicSize.Min measures the height from the children's minimum intrinsic height. This
        // gives the fillMaxSize shimmer box a bounded height equal to the hidden row's. The
        // padding applies to both children.
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(horizontal = 16.dp, vertical = 12.dp)) {
            // Hidden row only gives the card its size; the shimmer box below covers it
            Row(
                modifier = Modifier
                    .alpha(0f)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Renders real content so the placeholder's height matches a Verified status row
                // with its localized string.
                StatusRow(
                    KycStatus.Verified,
                    stringResource(2131952770),
                    false
                )
            }
            // Declared after the row, so the Box draws it on top. fillMaxSize takes the padded
            // size that the hidden row established.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .shimmer(state = callback)
            )
        }
    }
}
