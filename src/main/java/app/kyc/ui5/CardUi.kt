/*
 * Builds a card whose header row shows a one-line title, an optional tappable info icon and an
 * optional status banner, then a divider and the caller's column content. InfoCard wraps
 * StatusCard and the content inside ZCard, and StatusCard can also be used on its own. HeaderCard
 * fills in defaults for nullable arguments and then delegates to InfoCard.
 */
package app.kyc.ui5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.BannerComponents
import app.banner.TypedBanner
import app.banner.ZDivider
import app.banner.StatusColor
import app.banner.ZCard
import app.banner.spacerWidth
import app.icon.ColorPalette
import app.icon.TintedIconImage
import app.icon.toIcon
import app.theme2.StyleLocal
import app.ui.util.withDefaultTextStyle
import app.coin.composition.composeValue

object CardUi {

    @Composable
    fun InfoCard(
        title: String,
        modifier: Modifier = Modifier,
        flag: Boolean = false,
        onClick: () -> Unit = {},
        pair: Pair<String, StatusColor>? = null,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // The caller's modifier goes to the outer ZCard, while the header always gets fillMaxWidth
        // inside the 16.dp padding.
        ZCard(modifier) {
            Column(modifier = Modifier.padding(16.dp)) {

                StatusCard(title, flag, onClick, pair, modifier = Modifier.fillMaxWidth())

                spacerWidth(12.dp)

                // The 1.dp divider uses the secondary divider colour and sits between two 12.dp
                // spacerWidth calls.
                ZDivider(
                    Modifier.height(1.dp).fillMaxWidth(),
                    StyleLocal.current.colors.divider.secondary()
                )

                spacerWidth(12.dp)

                // content runs in this Column's scope, so it stacks below the divider with the
                // same 16.dp inset.
                content()
            }
        }
    }

    @Composable
    fun StatusCard(
        title: String,
        flag: Boolean,
        onClick: () -> Unit,
        pair: Pair<String, StatusColor>?,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A long title is cut to one line with an ellipsis.
            Text(
                text = title,
                color = StyleLocal.current.colors.text.primary(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = withDefaultTextStyle(StyleLocal.current.typography.title)
            )

            AnimatedVisibility(visible = flag) {
                // Clipping to CircleShape before clickable keeps the touch ripple inside the 16.dp
                // circle.
                TintedIconImage(
                    ColorPalette.Info.toIcon(),
                    ColorFilter.tint(StyleLocal.current.colors.icon.accent()),
                    Modifier.size(16.dp).clip(CircleShape).clickable(onClick = onClick)
                )
            }

            // Pushes the banner to the end of the row
            Spacer(modifier = Modifier.weight(1f))

            AnimatedVisibility(visible = pair != null) {
                // pair is still nullable here, so let guards it; once pair turns null nothing is
                // drawn, even while the exit animation runs.
                pair?.let {
                    TypedBanner(it.first, it.second)
                }
            }
        }
    }

    /**
     * InfoCard in raw form, as ProfileCards calls it: isHeader shows the info icon that runs
     * onIconClick, statusText the banner. content is the raw column content.
     */
    fun HeaderCard(
        title: String,
        modifier: Modifier?,
        isHeader: Boolean,
        onIconClick: (() -> Unit)?,
        statusText: Pair<String, StatusColor>?,
        content: Function3<Any?, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) = composeValue(composer) {
        // A null modifier falls back to Modifier and a null onIconClick to a no-op; content is
        // called with the column scope, the current composer and 0.
        InfoCard(title, modifier ?: Modifier, isHeader, onIconClick ?: {}, statusText) { content(this, currentComposer, 0) }
    }
}
