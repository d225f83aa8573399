/*
 * Draws the referral header: a full-width blue band with a pattern image filling it and an
 * envelope image centred on top. The band's height comes from its children's minimum intrinsic
 * heights rather than a fixed value.
 */
package app.referral.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R

@Composable
fun Illustration(modifier: Modifier = Modifier) {
    // This solid colour shows wherever the pattern, scaled with Fit, leaves gaps.
    val linksColor = Color(0xFF1C4AB7)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(linksColor)
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.referral_pattern),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
        // Box draws its children in declaration order, so the envelope appears over the pattern.
        // Height 120 dp with aspectRatio 1.6 gives a 192 dp wide slot. The padding comes after the
        // sizing, so the image is drawn 96 dp tall inside that slot rather than making the slot
        // larger.
        Image(
            painter = painterResource(R.drawable.referral_envelope),
            contentDescription = null,
            modifier = Modifier
                .height(120.dp)
                .aspectRatio(1.6f)
                .padding(top = 8.dp, bottom = 16.dp)
                .align(Alignment.Center)
        )
    }
}
