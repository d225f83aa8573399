/*
 * Draws a card that asks a yes/no question, with a radio button and a tappable label for each
 * answer and a small info icon, plus a shimmering placeholder of the same size. The dialog keeps
 * no state of its own. The caller passes the current choice as a nullable Boolean and gets taps
 * back through three callbacks, so the radios change only when the caller updates show. The
 * placeholder reuses the dialog itself, drawn invisibly, so both share one layout.
 */
package app.ui.dialog

import app.theme2.card
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icon.ColorPalette
import app.icon.Icon
import app.icon.toIcon
import app.theme2.StyleLocal
import app.theme2.ThemeAccessors
import app.ui.components.SelectionRadio
import app.banner.HorizontalSpacer
import app.ui.state.toSelectionState
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/**
 * true and false give the two radios opposite values. null reaches both radios as null, because
 * show?.not() keeps null, so they get the same state.
 */
@Composable
fun ConfirmationDialog(
    show: Boolean?,
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
    onIconClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and fillMaxSize is added after it, so the card fills
    // whatever bounds the caller leaves. Shape and color are read from the current style local.
    Surface(
        modifier = modifier.fillMaxSize(),
        shape = StyleLocal.localStyle.current.shape.card,
        color = StyleLocal.localStyle.current.colors.surface.card(),
        content = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.padding(12.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(2131951901),
                        color = ThemeAccessors.colors.content.primary(),
                        style = ThemeAccessors.typography.body,
                    )
                    // Clip comes before clickable, so the ripple is circular. Padding comes before
                    // size, so the 14dp glyph gets a round tap area of 14 + 2×4 = 22dp.
                    Icon(
                        icon = ColorPalette.Info.toIcon(),
                        brush = Brush.linearGradient(ThemeAccessors.gradient.icon),
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable { onIconClick() }
                            .padding(4.dp)
                            .size(14.dp)
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The radio and its label both run onYesClick, giving one action two hit
                    // areas.
                    SelectionRadio(show.toSelectionState(), onYesClick)
                    HorizontalSpacer(8.dp)
                    // Clipping to the small shape before clickable keeps the ripple inside rounded
                    // corners.
                    Text(
                        text = stringResource(2131951953),
                        modifier = Modifier
                            .clip(ThemeAccessors.shapes.small)
                            .clickable { onYesClick() },
                        color = ThemeAccessors.colors.accent.primary(),
                        style = ThemeAccessors.typography.body,
                    )
                    // This 40dp gap separates the yes group from the no group.
                    HorizontalSpacer(40.dp)
                    // This mirrors the first radio with the negated value, and onNoClick is shared
                    // with the label that follows.
                    SelectionRadio(show?.not().toSelectionState(), onNoClick)
                    HorizontalSpacer(8.dp)
                    Text(
                        text = stringResource(2131951886),
                        modifier = Modifier
                            .clip(ThemeAccessors.shapes.small)
                            .clickable { onNoClick() },
                        color = ThemeAccessors.colors.accent.primary(),
                        style = ThemeAccessors.typography.body,
                    )
                }
            }
        },
    )
}

@Composable
fun ShimmerPlaceholder(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    // The shimmer uses the same card shape as the dialog's Surface, so its outline lines up with
    // the hidden card underneath.
    Box(
        modifier = modifier.shimmer(
            shape = StyleLocal.localStyle.current.shape.card,
            state = shimmerState,
        )
    ) {
        // An invisible copy of the dialog gives the shimmer its size.
        ConfirmationDialog(
            show = false,
            onYesClick = {},
            onNoClick = {},
            onIconClick = {},
            modifier = Modifier.alpha(0f),
        )
    }
}
