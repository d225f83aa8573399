/*
 * Renders a tappable info card body: a one-line title and a subtitle of up to three lines stacked
 * on the left, with a small right-arrow icon on the right. The class holds only two string
 * resource ids. Its UI is a composable invoke extension on ColumnScope, so it can only be called
 * where a ColumnScope receiver exists, such as through run { invoke() } inside a Column-scoped
 * content lambda. Colors and text styles are read from StyleLocal.localStyle each time it
 * composes.
 */
package profile.security

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.Color
import app.ui.util.withTitleTextStyle

class InfoCardContent(
    private val titleResId: Int,
    private val subtitleResId: Int,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // weight(1f) gives the text column all the row width left after the 20dp icon and the
            // 8dp gap, so long text is ellipsized instead of pushing the arrow out of view.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The title is capped at one line and cut with an ellipsis, which keeps every
                // card's header the same height.
                Text(
                    text = stringResource(titleResId),
                    color = StyleLocal.localStyle.current.colors.title.main,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = StyleLocal.localStyle.current.typography.title.withTitleTextStyle(),
                )

                // The subtitle may wrap to three lines before it is ellipsized, so longer
                // descriptions still fit.
                Text(
                    text = stringResource(subtitleResId),
                    color = StyleLocal.localStyle.current.colors.body.main,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = StyleLocal.localStyle.current.typography.body,
                )

            }
            // A null contentDescription marks the arrow as decorative for accessibility. The
            // theme's icon tint value is wrapped in Color(...) before it is used.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color(StyleLocal.localStyle.current.colors.icon.tint)
            )
        }
    }

}
