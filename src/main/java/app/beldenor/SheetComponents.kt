/*
 * Builds a Material 3 bottom sheet whose body asks for confirmation before calling a callback
 * supplied by the caller. agreeBottomSheet places confirmSheetBody inside ZBottomSheetNoBar. The
 * body stacks a navigation bar, a scrollable area and a full-width button, and only the button
 * calls the callback. The scrollable area holds a centred row of three icons, a surface and an
 * info alert, and one ScrollState drives both its scrolling and the edge shadows around it.
 * sheetHeader is a separate header layout: a full-width colour bar above an icon-and-title row,
 * styled from the current theme.
 */
package app.beldenor

import ralrevik.application.R
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ColorBox
import app.banner.LabeledButton
import app.banner.MessageType
import app.banner.showNavigationBar
import app.banner.ZBottomSheetNoBar
import app.banner.showAlert
import app.banner.spacerWidth
import app.components.ShadowContainer
import app.icon.ColorPalette
import app.icon.Icon
import app.icon.TintedIcon
import app.selection.ContentSurface
import app.theme2.StyleLocal
import beldenor.IconBanner.drawResourceIcon

/**
 * Header of a sheet: a full-width bar above a row with an icon and a title.
 */
@Composable
internal fun sheetHeader(
    icon: Icon,
    title: String,
    modifier: Modifier = Modifier,
) {
    // The style is read once from the composition local, so the icon tint, the text colour and the
    // title typography all come from the same theme.
    val style = StyleLocal.localStyle.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Spans the full width of the column and sits 8dp above the icon row.
        ColorBox(
            modifier = Modifier.fillMaxWidth(),
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TintedIcon(
                icon = icon,
                size = 20.dp,
                tint = style.colors.icon.primary,
            )
            Text(
                text = title,
                color = style.colors.text.primary,
                style = style.typography.title,
            )
        }
    }
}

@Composable
internal fun confirmSheetBody(
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        showNavigationBar(stringResource(2131953183))
        // The container's shadows follow whether the content can scroll back or forward.
        ShadowContainer(scrollState.canScrollBackward, scrollState.canScrollForward) {
            // verticalScroll uses the same scrollState that ShadowContainer reads above, so
            // scrolling this column updates the shadows.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                spacerWidth(16.dp)
                heroIconHeader()
                infoIcon()
                showAlert(
                    stringResource(2131951864),
                    stringResource(2131953250),
                    MessageType.Info,
                )
            }
        }
        // The button sits in the outer column after the scrolling area, so it stays visible
        // however far the content is scrolled. Tapping it calls onConfirm directly.
        LabeledButton(
            text = stringResource(2131953265),
            onClick = onConfirm,
            modifier = Modifier.padding(16.dp),
            fullWidth = true,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun agreeBottomSheet(
    sheetState: SheetState,
    onAgree: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ZBottomSheetNoBar(
        sheetState = sheetState,
        modifier = modifier,
    ) {
        confirmSheetBody(onConfirm = onAgree)
    }
}

@Composable
private fun infoIcon(modifier: Modifier = Modifier) {
    ContentSurface(
        modifier = modifier,
    ) { }
}

@Composable
private fun heroIconHeader(modifier: Modifier = Modifier) {
    // The row fills the width and centres its children as a group, 16dp apart, so the 18dp tinted
    // icon sits between the two drawn icons of size 40.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        drawResourceIcon(
            resId = R.drawable.zplus_expanded,
            size = 40f,
        )
        // The palette value is wrapped in Icon.Drawable so that TintedIcon can apply the secondary
        // icon tint to it.
        val icon = ColorPalette.primaryIcon
        TintedIcon(
            icon = Icon.Drawable(icon),
            size = 18.dp,
            tint = StyleLocal.localStyle.current.colors.icon.secondary,
        )
        drawResourceIcon(
            resId = ColorPalette.secondaryIcon,
            size = 40f,
        )
    }
}
