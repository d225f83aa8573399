/*
 * Compose UI for a profile summary: a round photo, the full name, an uppercased verification
 * banner and a tagged label, with a status badge drawn over the photo's lower edge. ProfileCard
 * places ProfileDetails inside a ZCard, followed by optional caller content. ProfileDetails lays
 * out ProfileImage and the text, then stacks a second layer holding a hidden ProfileImage with
 * ProfileIcon on it, so the badge lines up with the visible photo. Colors and text styles are read
 * from StyleLocal, and the badge color, icon and banner tint come from the KycStatus.
 */
package app.kyc.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.banner.TypedBanner
import app.icon.ColorPalette
import app.theme2.StyleLocal
import app.ui.util.buildImageRequest
import app.ui.util.withDefaultTextStyle
import coil.compose.AsyncImage
import kyc.detail.KycStatus

/**
 * Builds a ringed badge: a 2dp ring in the surface background color around a 2dp fill in the
 * status color, both around the 12dp status icon, giving a 20dp circle.
 */
@Composable
fun ProfileIcon(
    state: KycStatus,
    modifier: Modifier = Modifier
) = Box(
    modifier
        .clip(CircleShape)
        .background(StyleLocal.current.colors.surface.background)
        .padding(2.dp)
        .clip(CircleShape)
        .background(androidx.compose.ui.graphics.Color(state.getColorFor(StyleLocal.current.colors)))
        .padding(2.dp), contentAlignment = Alignment.TopStart) {
    Image(
        painterResource(id = state.icon),
        null,
        Modifier.size(12.dp),
    )
}

/**
 * A 72dp circle with 2dp inner padding, leaving 68dp for the picture, which is cropped to fill it;
 * the error and fallback painters are both ic_profile, so a failed load shows that drawable.
 */
@Composable
fun ProfileImage(imageUrl: String, modifier: Modifier = Modifier) = Column(
    modifier
        .size(72.dp)
        .clip(
            CircleShape,
        ).padding(2.dp), horizontalAlignment = Alignment.Start
) {
    AsyncImage(
        model = LocalContext.current.buildImageRequest(imageUrl),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clip(
                CircleShape,
            ),
        error = painterResource(R.drawable.ic_profile),
        fallback = painterResource(R.drawable.ic_profile),
        contentScale = ContentScale.Crop
    )
}


/**
 * Caller content goes below the details with 8dp spacing; when content is null, only the details
 * are drawn.
 */
@Composable
fun ProfileCard(
    state: KycStatus,
    fullName: String,
    imageUrl: String,
    verificationTag: String,
    profileTag: String,
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)? = null
) = ZCard(
    modifier
) {
    Column(Modifier, verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        ProfileDetails(state, fullName, imageUrl, verificationTag, profileTag)
        content?.invoke()
    }
}

/**
 * The Box has two overlapping children, both starting at its top-start corner: the visible row and
 * a badge layer on top of it.
 */
@Composable
fun ProfileDetails(
    state: KycStatus,
    fullName: String,
    imageUrl: String,
    verificationTag: String,
    profileTag: String,
    modifier: Modifier = Modifier
) = Box(modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
    // This 12dp padding must match the badge layer's start and top padding, or the badge drifts
    // off the photo.
    Row(
        Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProfileImage(imageUrl)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
            Text(
                fullName,
                color = StyleLocal.current.colors.text.primary,
                style = withDefaultTextStyle(StyleLocal.current.typography.heading),
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The banner tint comes from the status, independently of the banner text.
                TypedBanner(verificationTag.uppercase(), state.getTint())
                // A 1dp-wide line that fills the 12dp box's height, drawn in the divider color,
                // separating the banner from the tag.
                Box(Modifier.size(12.dp)) {
                    Spacer(
                        Modifier
                            .align(Alignment.Center)
                            .clip(MaterialTheme.shapes.medium)
                            .background(StyleLocal.current.colors.border.divider)
                            .width(1.dp)
                            .fillMaxHeight()
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy( 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 16dp tag icon in the secondary icon color precedes the tag text, which
                    // uses the accent color.
                    Icon(painterResource(id = ColorPalette.tagIcon), null, Modifier.size(16.dp), tint = StyleLocal.current.colors.icon.secondary)
                    Text(
                        profileTag,
                        color = StyleLocal.current.colors.accent.primary,
                        style = StyleLocal.current.typography.label
                    )
                }
            }
        }

    }
    // An invisible copy of the image places the status icon over the visible one.
    Box(Modifier.padding(start = 12.dp, top = 12.dp)) {
        ProfileImage(imageUrl, Modifier.alpha(0f))
        // The top padding is added to the badge's 20dp height, making this layer 82dp tall; bottom
        // alignment then places the badge at 62dp to 82dp, straddling the 72dp photo's bottom
        // edge.
        ProfileIcon(state, Modifier.align(Alignment.BottomCenter).padding(top = 62.dp))
    }
}
