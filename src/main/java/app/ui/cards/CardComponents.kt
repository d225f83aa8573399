/*
 * Renders notification items as rows of a tinted icon beside a title inside one full-width card,
 * plus a preview card whose body comes from CardContentHolder. ItemList hands each item to
 * IconTitleCard, which reads colors and text style from StyleLocal.localStyle.current while
 * composing.
 */
package app.ui.cards

import app.theme2.card
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import designsystem.fillBox
import app.icon.Icon
import app.icon.TintedIcon
import app.theme2.StyleLocal

@Composable
fun ItemList(list: List<NotificationItem>, modifier: Modifier = Modifier) {
    ZCard(modifier = modifier.fillMaxWidth()) {
        // Each item gets its own Column with 4.dp vertical padding, so three items give three
        // columns and two separators. An empty list still composes the card, but it gets no
        // children.
        list.forEachIndexed { index, item ->
            Column(
                modifier = Modifier.padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IconTitleCard(icon = item.icon, title = item.title)
                // Separator between items, none after the last one
                if (index != list.lastIndex) {
                    // The 1.dp full-width separator sits in the same Column as its item, below the
                    // item's row.
                    fillBox(
                        Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}

@Composable
fun IconTitleCard(icon: Icon, title: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TintedIcon(
            icon = icon,
            size = 16.dp,
            tint = StyleLocal.localStyle.current.colors.icon.strong
        )
        Text(
            text = title,
            color = StyleLocal.localStyle.current.colors.text.primary,
            style = StyleLocal.localStyle.current.typography.caption
        )
    }
}

@Composable
fun PreviewCard(modifier: Modifier = Modifier) {
    // The shape comes from the theme and the body is the shared previewContent lambda, so this
    // adds only full width around it.
    ZCard(
        modifier = modifier.fillMaxWidth(),
        shape = StyleLocal.localStyle.current.shape.card,
        content = CardContentHolder.previewContent
    )
}
