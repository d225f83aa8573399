/*
 * Builds two vertical sections: StatusSection shows a status card, a greeting and three info
 * cards, while ShimmerSection lays out matching placeholders that all animate from one
 * ShimmerState. Both columns use the same 12dp spacing and start alignment, so the placeholder
 * layout mirrors the loaded one.
 */
package app.status.ui

import ralrevik.application.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icon.ColorPalette
import app.icon.Icon
import app.theme2.StyleLocal
import beldenor.BeldeNorStatus
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

@Composable
fun StatusSection(
    status: BeldeNorStatus,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The extra 12dp bottom padding adds to the column's 12dp spacing, giving 24dp between the
        // status card and the greeting.
        drawStatusCard(
            status = status,
            modifier = Modifier.padding(bottom = 12.dp),
        )
        Text(
            text = stringResource(R.string.hi),
            style = StyleLocal.current.typography.body,
            color = StyleLocal.current.colors.text.primary,
        )
        InfoCard(
            icon = Icon.Drawable(ColorPalette.infoIcon1),
            title = stringResource(R.string.hiw_title_1),
            description = stringResource(R.string.hiw_detail_1),
        )
        InfoCard(
            icon = Icon.Drawable(ColorPalette.infoIcon2),
            title = stringResource(R.string.hiw_title_2),
            description = stringResource(R.string.hiw_detail_2),
        )
        InfoCard(
            icon = Icon.Drawable(ColorPalette.infoIcon3),
            title = stringResource(R.string.hiw_title_3),
            description = stringResource(R.string.hiw_detail_3),
        )
    }
}

@Composable
fun ShimmerSection(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Gets the same 12dp bottom padding as the status card, so the gap below it matches
        // StatusSection.
        drawShimmerCard(
            shimmerState = shimmerState,
            modifier = Modifier.padding(bottom = 12.dp),
        )
        // An empty string with a half-width shimmer modifier draws a placeholder bar one body line
        // tall where the greeting would be.
        Text(
            text = "",
            modifier = Modifier.fillMaxWidth(0.5f).shimmer(
                state = shimmerState,
            ),
            style = StyleLocal.current.typography.body,
            color = StyleLocal.current.colors.text.primary,
        )
        // Three placeholder cards stand in for the three InfoCards of StatusSection, each sharing
        // the same shimmerState.
        repeat(3) {
            ShimmerCard(shimmerState = shimmerState)
        }
    }
}
