/*
 * Builds the body of a sheet about a file system check: a title, a message, three icon-led points,
 * and a caption disclaimer, separated by fixed spacers. The three points differ only in icon and
 * text, so adding or reordering one means adding or moving a sheetHeader call and its spacer.
 */
package app.beldenor

import ralrevik.application.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.banner.spacerWidth
import app.icon.ColorPalette
import app.icon.Icon
import app.theme2.StyleLocal
import app.ui.util.withTitleTextStyle

object BeldeNorSheets {

    /**
     * Declared as a ColumnScope extension, so it must be called inside a Column-like container.
     * Every text reads StyleLocal.current for its typography and colors, which requires that
     * composition local to be provided above.
     */
    val statusSheetContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.file_system_check_title),
            style = StyleLocal.current.typography.title.withTitleTextStyle(),
            color = StyleLocal.current.colors.text.primary
        )
        spacerWidth(4f)
        Text(
            text = stringResource(R.string.file_system_check_msg),
            style = StyleLocal.current.typography.body,
            color = StyleLocal.current.colors.text.primary
        )
        spacerWidth(16f)

        sheetHeader(icon = Icon.Drawable(ColorPalette.firstPointIcon), title = stringResource(R.string.connected_node_title))

        spacerWidth(8f)

        sheetHeader(icon = Icon.Drawable(ColorPalette.secondPointIcon), title = stringResource(R.string.wallet_saved_encrypted))

        spacerWidth(8f)

        sheetHeader(icon = Icon.Drawable(ColorPalette.thirdPointIcon), title = stringResource(R.string.tax_nodes_could_be_manipulated))

        spacerWidth(12f)
        Text(
            text = stringResource(R.string.connect_node_disclaimer),
            style = StyleLocal.current.typography.caption,
            color = StyleLocal.current.colors.subtext.primary
        )
    }

    /**
     * Private and only renders confirmSheetBody with a no-op callback, so it has no effect on
     * statusSheetContent.
     */
    private val SheetPreview: @Composable () -> Unit = { confirmSheetBody({}) }
}
