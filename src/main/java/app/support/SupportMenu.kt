/*
 * Stacks support cards in a column 12dp apart, in declaration order from top to bottom. The chat
 * and help center cards are always shown. The raise-ticket card appears or disappears with an
 * animation whenever visible changes. Each card only passes its tap to the matching callback and
 * holds no state of its own.
 */
package app.support

import ralrevik.application.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icon.ColorPalette
import app.icon.Icon

@Composable
fun SupportMenu(
    visible: Boolean,
    onChat: () -> Unit,
    onRaiseTicker: () -> Unit,
    onMyTickets: () -> Unit,
    onHelpCenter: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        SupportCard(
            icon = Icon.Drawable(ColorPalette.chat),
            title = stringResource(R.string.chat_with_us),
            description = stringResource(R.string.get_instant_support_via_chat),
            onClick = onChat
        )

        SupportCard(
            icon = Icon.Drawable(ColorPalette.helpCenter),
            title = stringResource(R.string.help_center),
            description = stringResource(R.string.browse_and_get_instant_solutions),
            onClick = onHelpCenter
        )

        // In a Column, AnimatedVisibility by default fades and expands the card in, and fades and
        // shrinks it out vertically, so the cards above it do not jump.
        AnimatedVisibility(visible) {
            SupportCard(
                icon = Icon.Drawable(ColorPalette.raiseTicket),
                title = stringResource(R.string.raise_a_ticket),
                description = stringResource(R.string.if_you_didn_t_find_the_solution_from_help_center),
                onClick = onRaiseTicker
            )
        }

    }
}
