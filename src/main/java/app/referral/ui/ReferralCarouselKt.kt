/*
 * Shows a horizontally scrolling row of square, rounded images, one per URL or model string in the
 * list. Each image loads asynchronously and has no content description. An empty list shows an
 * empty row.
 */
package app.referral.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
internal fun ReferralCarousel(carousel: List<String>, modifier: Modifier = Modifier) {
    LazyRow(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // Only the first item gets a 16dp leading gap, and every item gets a 16dp trailing gap, so
        // the gaps between items stay 16dp. The aspect ratio applies inside the padding, so the
        // first tile is 150-16-16=118dp square and later tiles are 150-16=134dp square.
        itemsIndexed(carousel) { index, media ->
            Box(
                modifier = Modifier
                    .width(150.dp)
                    .padding(
                        start = if (index == 0) 16.dp else 0.dp,
                        end = 16.dp,
                    )
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(8.dp)),
            ) {
                // Crop fills the square and trims images that are not square, so tiles keep the
                // same size.
                AsyncImage(
                    modifier = Modifier.fillMaxSize(),
                    model = media,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
