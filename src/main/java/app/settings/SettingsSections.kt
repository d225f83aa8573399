/*
 * Builds the settings screen's grouped menus. Each composable fills a list of MenuItem rows from
 * its callbacks and flags, with titles from string resources, and hands it to showGroup with a
 * section title. Some sections always show the same rows. BraveSection and LendSendReceiveSection
 * choose rows at composition time, so a change to their inputs can add or drop rows.
 */
package app.settings

import ralrevik.application.R
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.banner.StatusColor
import app.startup.ActionRunner
import app.theme2.StyleLocal
import profile.toStatusLabel
import beldenor.BeldeNorStatus

/**
 * The context parameter defaults to the composition's LocalContext and is used only to build the
 * link actions.
 */
@Composable
fun AboutUsSection(
    onAboutUsClick: () -> Unit,
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current
) {
    // The first row builds OpenLinkAction(context, 1) inside its lambda and calls it on each tap.
    // The second passes OpenLinkAction(context, 0) itself as onClick, so that action is built
    // during composition.
    showGroup(
        title = stringResource(R.string.about_bitdo),
        items = listOf(
            MenuItem(R.drawable.ic_ico_currency, stringResource(R.string.currency_list), onClick = {
                OpenLinkAction(
                    context, 1
                )()
            }),
            MenuItem(
                R.drawable.ic_blogs,
                stringResource(R.string.blog_lists),
            onClick = OpenLinkAction(context, 0)),
            MenuItem(R.drawable.ic_info, stringResource(R.string.about_us), onAboutUsClick)
        ),
        modifier = modifier
    )
}



/**
 * Shows up to two rows: the Brave row when showBrave is true, and a second row for every state
 * except Hidden.
 */
@Composable
fun BraveSection(
    showBrave: Boolean,
    showBeldeNor: Boolean,
    beldeNorSelected: Boolean?,
    loading: Boolean,
    state: BeldeNorStatus?,
    onBraveClick: () -> Unit,
    onBeldeNorClick: (BeldeNorStatus?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only an exact true gives the green "active" tag; false and null both leave the Brave row
    // untagged.
    val selectedTag = if (beldeNorSelected==true) {
        stringResource(R.string.active) to StatusColor.Green
    } else null

    // A null state gives a null tag, so the second row then shows no label.
    val notifIcon = state?.toStatusLabel(context = LocalContext.current)
    val items = buildList {
        if (showBrave) {
            // This row's spinner follows showBeldeNor, while the second row's spinner follows
            // loading.
            add(
                MenuItem(
                    icon = R.drawable.ic_brave,
                    title =stringResource(R.string.configure_brave),
                    onClick = onBraveClick,
                    tag = selectedTag,
                    isLoading = showBeldeNor
                )
            )
        }
        // Hidden is the only state that drops this row; a null state still adds it, and a tap then
        // passes null to onBeldeNorClick.
        if (state !is BeldeNorStatus.Hidden)
            add(
                MenuItem(
                    icon = if (StyleLocal.localStyle.current.isDarkTheme) R.drawable.ic_servers_dark_navy else R.drawable.ic_servers_dark_white,
                    title = stringResource(R.string.tax_node),
                    onClick = { onBeldeNorClick(state) },
                    tag = notifIcon,
                    isLoading = loading
                )
            )
    }
    // With showBrave false and state Hidden, the list is empty but showGroup is still called with
    // it.
    showGroup(
        title = stringResource(R.string.coin_buddy),
        items = items,
        modifier = modifier
    )
}

/**
 * A fixed two-row help group: live support, then FAQ wired to onFeesClick.
 */
@Composable
fun SupportSection(
    onSupportClick: () -> Unit,
    onFeesClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    showGroup(
        title = stringResource(R.string.help),
        items = listOf(
            MenuItem(R.drawable.ic_live_support, stringResource(R.string.live_support), onSupportClick),
            MenuItem(R.drawable.ic_support,stringResource(R.string.faq), onFeesClick)
        ),
        modifier = modifier
    )
}



/**
 * A single-row group whose only row calls onLogout.
 */
@Composable
fun LogoutSection(
    onLogout: () -> Unit,
    modifier: Modifier = Modifier
) {
    showGroup(
        title = stringResource(R.string.account_state),
        items = listOf(
            MenuItem(R.drawable.ic_logout, stringResource(R.string.logout), onLogout)
        ),
        modifier = modifier
    )
}


/**
 * The first row is always added; the next two are each gated by one flag. For example, showLend
 * true and showSend false gives the lend and send rows.
 */
@Composable
fun LendSendReceiveSection( showLend: Boolean,
                            showSend: Boolean, onLendClick: () -> Unit,
                            onSendClick: () -> Unit,
                            onReceiveClick: () -> Unit,
                           modifier: Modifier = Modifier ) {
    showGroup(
        title = stringResource(R.string.unstoppable_coin),
        items = buildList {
            add(
                MenuItem(R.drawable.ic_lend, stringResource(R.string.lend_opportunities), onLendClick)
            )
            if (showLend)
                add(
                    MenuItem(R.drawable.ic_receive,stringResource(R.string.send), onSendClick)
                )
            if (showSend)
                add(
                    MenuItem(R.drawable.ic_qr,stringResource(R.string.receive), onReceiveClick)
                )
        },
        modifier = modifier
    )
}

/**
 * Three fixed rows in order: notifications, security, appearance.
 */
@Composable
fun AccountSettingsSection(
    onNotificationClick: () -> Unit,
    onSecurityClick: () -> Unit,
    onAppearanceClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    showGroup(
        title = stringResource(R.string.preference),
        items = mutableListOf(
            MenuItem(R.drawable.ic_signal, stringResource(R.string.notification_settings), onNotificationClick),
            MenuItem(R.drawable.ic_unlock, stringResource(R.string.security_settings), onSecurityClick),
            MenuItem(R.drawable.ic_auto_theme, stringResource(R.string.appearanceSettings), onAppearanceClick)
        ),
        modifier = modifier
    )
}
