/*
 * Builds the settings overview cards. showGroup draws a titled card and turns each MenuItem into a
 * row through showActionButton, with dividers between rows. showActionButton lays each row out as
 * an icon, a title, a slot that crossfades between a loader and a badge, a flexible spacer and a
 * trailing arrow. The whole row is clickable. Colours and text styles are read from the theme
 * through LocalZTheme.current at composition time.
 */
package app.settings

import app.banner.StatusColor
import app.banner.VerticalSpacer
import app.banner.ZCard
import app.banner.ZDivider
import app.banner.ZLoader
import app.banner.TypedBanner
import app.icon.TintedIcon
import app.icon.toIcon
import app.icon.ColorPalette
import app.banner.LoaderStyle
import app.banner.defaultLoaderStyle
import app.ui.util.withTitleTextStyle as titleStyle
import app.theme2.StyleLocal.localStyle as LocalZTheme
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * Each item's tag becomes the row badge and its isLoading flag drives the loader. An empty items
 * list leaves only the spacers and the title inside the card.
 */
@Composable
fun showGroup(title: String, items: List<MenuItem>, modifier: Modifier = Modifier) {
    ZCard(modifier = modifier) {
        VerticalSpacer(16.dp)
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalZTheme.current.colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = titleStyle(LocalZTheme.current.typography.subtitle),
        )
        VerticalSpacer(4.dp)
        items.forEachIndexed { index, item ->
            showActionButton(
                item.icon,
                item.title,
                item.onClick,
                badge = item.tag,
                loading = item.isLoading,
            )
            // Divider between rows, none after the last one
            if (index != items.lastIndex) {
                // With three items, lastIndex is 2, so dividers are drawn after index 0 and index
                // 1 only.
                ZDivider(
                    modifier = Modifier.height(1.dp).fillMaxWidth().padding(horizontal = 16.dp),
                    color = LocalZTheme.current.colors.border.divider,
                )
            }
        }
    }
}

/**
 * The caller's modifier is applied first and clickable follows it, so any size or padding the
 * caller sets is part of the tap target.
 */
@Composable
fun showActionButton(
    icon: Int,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    badge: Pair<String, StatusColor>? = null,
    loading: Boolean = false,
    loaderStyle: LoaderStyle = defaultLoaderStyle(),
) {
    // clickable comes before padding, so the 16dp and 12dp padding around the content also
    // responds to taps.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title doubles as the icon's content description for accessibility services.
        Image(
            painter = painterResource(icon),
            contentDescription = title,
            modifier = Modifier.size(20.dp),
        )
        Text(
            text = title,
            color = LocalZTheme.current.colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = LocalZTheme.current.typography.body,
        )
        // Shows a loader while loading, otherwise the optional badge
        Crossfade(targetState = loading, label = "loading_tag") { isLoading ->
            if (isLoading) {
                // The fraction 0.5 gives the loader half of the maximum width that the Crossfade
                // slot allows.
                ZLoader(
                    modifier = Modifier.fillMaxWidth(0.5f),
                    style = loaderStyle,
                    isFullScreen = false,
                )
            } else {
                // The label is upper-cased with Locale.ROOT so the text does not change with the
                // device language. A null badge leaves the slot empty.
                badge?.let { (label, style) ->
                    TypedBanner(label.uppercase(Locale.ROOT), style)
                }
            }
        }
        // The weight lets the spacer take whatever width the other children leave, which pushes
        // the trailing arrow to the row's end.
        Spacer(Modifier.weight(1f))
        TintedIcon(
            icon = ColorPalette.trailingArrow.toIcon(),
            size = 20.dp,
            tint = LocalZTheme.current.colors.icon.secondary,
        )
    }
}
