/*
 * Builds a clickable bottom-sheet card with a header row and an amount section. InfoBottomSheet
 * owns the click and the layering: a decorative drawable sits behind a padded column that holds
 * TitledInfoRow and then AmountDisplay. Its amount, rate and quantity reach AmountDisplay as
 * startAmount, endAmount and count. Colours and text styles all come from StyleLocal.
 */
package app.ui.amount

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.FabIcon
import app.banner.FabSize
import app.banner.PnlTag
import app.banner.TagStyle
import app.banner.statusFromValue
import app.banner.spacerHeight
import app.format.MoneyUnit
import app.icon.ColorPalette
import app.icon.Icon
import app.selection.BottomSheetContainer
import app.theme2.StyleLocal
import app.ui.util.buildImageRequest
import app.ui.util.emphasized
import coil.compose.AsyncImage
import java.util.Locale

@Composable
fun TitledInfoRow(
    title: String,
    subTitle: String,
    imageUrl: String,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is needed for SpaceBetween to push the text column to the start and the image
    // to the end; without it the row wraps its content and the two sit together.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            // Locale.ROOT keeps the uppercase result independent of the device language, so a
            // title with a lowercase i is not given a dotted capital under a Turkish locale.
            Text(
                text = title.uppercase(Locale.ROOT),
                style = StyleLocal.current.typography.body.emphasized(),
                color = StyleLocal.current.colors.primary.toColor(),
            )

            Text(
                text = subTitle,
                style = StyleLocal.current.typography.label,
                color = StyleLocal.current.colors.secondary.toColor(),
            )
        }
        spacerHeight(4)
        // Coil loads the URL asynchronously with a request built from the current context; the
        // clip is applied before the size, so the image shows as a 40 dp circle.
        AsyncImage(
            model = LocalContext.current.buildImageRequest(imageUrl),
            contentDescription = "",
            modifier = Modifier
                .clip(CircleShape)
                .size(40.dp),
        )
    }
}

@Composable
fun InfoBottomSheet(
    title: String,
    subTitle: String,
    imageUrl: String,
    amount: Double,
    rate: Double,
    currency: String,
    quantity: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Zero content padding lets the background image reach the sheet's edges, while the inner
    // column adds its own 12 dp; the clickable makes the whole sheet one tap target for onClick.
    BottomSheetContainer(
        contentPadding = PaddingValues(0.dp),
        modifier = modifier.clickable { onClick() },
        content = {
            Box {
                // Declared first in the Box, so it draws beneath the column; it is shifted 12 dp
                // right and 4 dp down from bottom centre, and the null description keeps it out of
                // accessibility.
                Image(
                    painter = painterResource(R.drawable.birth_asset_bg),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .size(108.dp)
                        .offset(x = 12.dp, y = 4.dp),
                    alignment = Alignment.BottomCenter,
                )

                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    TitledInfoRow(
                        title = title,
                        subTitle = subTitle,
                        imageUrl = imageUrl,
                    )

                    // Amount display
                    AmountDisplay(
                        startAmount = amount,
                        endAmount = rate,
                        currency = currency,
                        count = quantity,
                    )
                }
            }

        }
    )


}

@Composable
fun AmountDisplay(
    startAmount: Double,
    endAmount: Double,
    currency: String,
    count: Int,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The count is passed to the formatter with the amount; the currency code is shown
            // beside it in the non-emphasized body style.
            Text(
                text = MoneyUnit.formatCurrencyAmount(startAmount, count),
                style = StyleLocal.current.typography.body.emphasized(),
                color = StyleLocal.current.colors.primary.toColor(),
            )
            Text(
                text = currency,
                style = StyleLocal.current.typography.body,
                color = StyleLocal.current.colors.primary.toColor(),
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The same endAmount feeds both statusFromValue and the displayed value, so the tag's
            // status and its number come from one input.
            PnlTag(
                statusFromValue(endAmount),
                TagStyle.Default,
                value = endAmount,
            )
            // No click handler is passed here; taps on the sheet reach onClick through the
            // container's clickable.
            FabIcon(
                icon = Icon.Drawable(ColorPalette.icon),
                fabSize = FabSize.Small,
            )
        }
    }
}
