/*
 * Shows a bottom sheet that lists QuantityTypeItem entries and reports which one is tapped.
 * QuantityBottomSheet puts QuantityItemList inside ZBottomSheetNoBar, and QuantityItemList draws
 * one ItemRow per item. No selection state is kept here: the caller passes selectedIndex and
 * updates it from onSelect, which receives the tapped row's list index.
 */
package app.selection

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.banner.ColorBox
import app.banner.ZBottomSheetNoBar
import app.banner.showBorderedBar
import app.theme2.StyleLocal
import app.ui.section.TitledSection
import app.ui.util.buildImageRequest
import app.ui.util.withLabelTextStyle
import app.ui.util.withTitleTextStyle
import coil.compose.AsyncImage
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource

/**
 * The first entry's iconURL is non-null, so ItemRow builds an AsyncImage request for it. The
 * second has a drawable and a null URL, so only the Image is drawn.
 */
val quantityTypeItems = listOf(
    QuantityTypeItem(
        icon = null,
        title = "Bitcoin (BTC)",
        iconURL = "",
        type = ItemType.Quantity
    ),
    QuantityTypeItem(
        icon = R.drawable.ic_indian_rupee,
        title = "Indian Rupee (INR)",
        iconURL = null,
        type = ItemType.QuoteAsset
    )
)

/**
 * Tapping a row only calls onSelect and never onDismiss, so closing the sheet after a choice is
 * left to the caller through visible.
 */
@Composable
fun QuantityBottomSheet(
    visible: Boolean,
    title: String,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
    list: List<QuantityTypeItem>,
    bottomSheetModifier: Modifier = Modifier,
    enableDivider: Boolean = false,
    spaceBetweenItems: Float = 20f
) {
    ZBottomSheetNoBar(
        visible = visible,
        modifier = bottomSheetModifier,
        onDismiss = onDismiss
    ) {
        QuantityItemList(
            items = list,
            onSelect = onSelect,
            selectedIndex = selectedIndex,
            title = title,
            enableDivider = enableDivider,
            spaceBetweenItems = spaceBetweenItems
        )
    }
}

/**
 * spaceBetweenItems is read as dp in two places: as the gap between rows and as the top padding
 * above each divider. With 20f and dividers on, two rows are 20 + 1 + 20 = 41dp apart; with
 * dividers off they are 20dp apart.
 */
@Composable
fun QuantityItemList(
    items: List<QuantityTypeItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    enableDivider: Boolean = false,
    spaceBetweenItems: Float = 20f
) {
    TitledSection(title = title, modifier = modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(spaceBetweenItems.dp),
        ) {
            // onSelect receives the position in items, not the item. A selectedIndex outside 0
            // until items.size, such as -1, leaves every row unselected.
            items.forEachIndexed { index, it ->

                Column {
                    ItemRow(
                        icon = it.icon,
                        iconURL = it.iconURL,
                        title = it.title,
                        selected = (index == selectedIndex),
                        onClick = { onSelect(index) }
                    )

                    // No divider follows the last row: with 3 items, dividers appear only after
                    // indices 0 and 1, and an empty list draws nothing.
                    if (enableDivider && index != items.size - 1) {
                        ColorBox(
                            modifier = Modifier
                                .padding(top = spaceBetweenItems.dp)
                                .height(1.dp)
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ItemRow(
    @DrawableRes icon: Int?,
    iconURL: String?,
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The text color fades between the theme's primary and secondary text colors when selected
    // changes, rather than switching at once.
    val textColor by animateColorAsState(
        targetValue = if (selected) StyleLocal.localStyle.current.colors.primary.text
        else StyleLocal.localStyle.current.colors.secondary.text,
        label = "text_color"
    )

    Row(
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // An item with both a drawable and a non-null iconURL shows two 20dp images side by side;
        // with both null, only the title and the bar remain.
        icon?.let {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.clip(CircleShape).size(20.dp)
            )
        }
        iconURL?.let { url ->
            AsyncImage(
                model = LocalContext.current.buildImageRequest(url),
                contentDescription = "null",
                modifier = Modifier.clip(CircleShape).size(20.dp)
            )
        }

        // weight(1f) gives the title the remaining width, which keeps showBorderedBar at the row's
        // end; a selected row also switches to the title text style.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = textColor,
            style = if (selected) StyleLocal.localStyle.current.typography.body.withTitleTextStyle()
            else StyleLocal.localStyle.current.typography.body.withLabelTextStyle()
        )

        // Gets the same selected flag and click handler as the row itself.
        showBorderedBar(selected, onClick)
    }
}
