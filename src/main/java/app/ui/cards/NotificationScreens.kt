/*
 * Builds the notification prompt and the notification overview screen. showNotificationPermission
 * wraps the prompt in AnimatedVisibility, and showPermissionPrompt centres one ActionButton whose
 * primary click starts the permission request passed in from the caller. showNotificationItems
 * builds a fixed list of eight icon and title entries from string resources and shows it below
 * PreviewCard and a hint text.
 */
package app.ui.cards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import androidx.compose.animation.AnimatedVisibility
import app.banner.ActionButton
import app.banner.spacerHeight
import app.icon.ColorPalette
import app.icon.Icon
import app.theme2.StyleLocal
import app.ui.util.withTitleTextStyle

/**
 * The prompt is always composed here; showing or hiding it is left to AnimatedVisibility through
 * visible.
 */
@Composable
fun showNotificationPermission(
    visible: Boolean,
    onRequestPermission: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The label names this animation in Compose tooling only and has no effect on behaviour.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        label = "notification_permission"
    ) {
        showPermissionPrompt(onRequestPermission)
    }
}

@Composable
fun showPermissionPrompt(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Only the primary action does anything; the secondary click is an empty lambda and the
        // content description is null.
        ActionButton(
            labelRes = R.drawable.ic_notification,
            title = stringResource(R.string.notification_prompt_title),
            subtitle = stringResource(R.string.notification_prompt_text),
            hint = stringResource(R.string.allow_notifications),
            contentDescription = null,
            primaryClick = onClick,
            secondaryClick = {},
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
fun showNotificationItems(modifier: Modifier = Modifier) {
    // The list is built again on each recomposition because every title comes from stringResource,
    // which has to be read inside a composable. The entries appear in this order.
    val items = listOf(
        NotificationItem(
            Icon.Drawable(ColorPalette.ic_apply),
            stringResource(R.string.notification_item_book_open)
        ),
        NotificationItem(
            Icon.Drawable(ColorPalette.ic_congratulation),
            stringResource(R.string.notification_item_allotment)
        ),
        NotificationItem(
            Icon.Drawable(ColorPalette.ic_calendar),
            stringResource(R.string.notification_item_apply_reminder)
        ),
        NotificationItem(
            Icon.Drawable(ColorPalette.ic_new),
            stringResource(R.string.notification_item_reports)
        ),
        NotificationItem(
            Icon.Drawable(ColorPalette.ic_live_update),
            stringResource(R.string.notification_item_invest)
        ),
        NotificationItem(
            Icon.Drawable(ColorPalette.ic_checklist),
            stringResource(R.string.notification_item_checklist)
        ),
        NotificationItem(
            Icon.Drawable(ColorPalette.ic_date),
            stringResource(R.string.notification_item_listing_dates)
        ),
        NotificationItem(
            Icon.Drawable(ColorPalette.ic_logo),
            stringResource(R.string.notification_item_about)
        )
    )

    Column(
        modifier = modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The column stacks PreviewCard, a 24 dp gap, the hint text, an 8 dp gap and then the item
        // list, in that order.
        PreviewCard()

        spacerHeight(24.dp)

        Text(
            text = stringResource(R.string.notification_disable_hint),
            style = StyleLocal.localStyle.current.typography.body.withTitleTextStyle(),
            color = StyleLocal.localStyle.current.colors.text.secondary()
        )

        spacerHeight(8.dp)

        // The items are passed to ItemList unchanged, in the order they were built above.
        ItemList(items)
    }
}
