/*
 * Builds the status block of a receipt in a BottomSheetContainer, with its children spaced 12dp
 * apart: a status row, a description with a title and subtitle, and a reference row.
 * ShowStatusSheet chooses the label and colour from isSuccess and the subtitle from isIncoming
 * before it composes anything. SheetSection lays out each labelled row as an accent-tinted 16dp
 * icon and a one-line title, followed by a trailing content slot.
 */
package app.transactions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.StatusColor
import app.banner.spacerHeight
import app.icon.ColorPalette
import app.icon.Icon
import app.icon.TintedIcon
import app.selection.BottomSheetContainer
import app.theme2.StyleLocal
import app.ui.amount.titleWithSubtitle
import androidx.compose.material3.Text

@Composable
fun ShowStatusSheet(
  isSuccess: Boolean, isIncoming: Boolean, onCopy: () -> Unit, referenceNo: String,
  modifier: Modifier = Modifier ,
) {
  // Destructures a Pair, so the label and its colour always travel together. True gives success
  // with green, and false gives failed with red.
  val (statusLabel, statusColor) = if (isSuccess)
    R.string.success to StatusColor.Green else
    R.string.failed to StatusColor.Red
  // True shows the money-entered text, and false shows the funds-deducted text.
  val subtitleResId = if (isIncoming) R.string.money_has_entered else R.string.funds_deducted

  BottomSheetContainer(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
    SheetSection(
      title = stringResource(R.string.transfer_status),
      icon = Icon.Drawable(ColorPalette.statusIcon),
      content = transactionInfoRowLambda(labelRes = statusLabel, value = statusColor),
    )
    titleWithSubtitle(
      title = stringResource(R.string.description),
      subTitle = stringResource(subtitleResId),
      iconRes = ColorPalette.descriptionIcon,
      emphasized = true,
      subTitleColor = StyleLocal.localStyle.current.colors.content.primary(),
    )
    // onCopy goes into copyRowLambda together with referenceNo to form this row's trailing
    // content.
    SheetSection(
      title = stringResource(R.string.reference_no),
      icon = Icon.Drawable(ColorPalette.referenceIcon),
      content = copyRowLambda(onCopy = onCopy, value = referenceNo))
  }
}

/**
 * content runs in RowScope and defaults to an empty lambda, so a row given no content shows only
 * the icon and title.
 */
@Composable
fun SheetSection(
  title: String, icon: Icon, modifier: Modifier = Modifier ,
  content: @Composable RowScope.() -> Unit = {} ,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    TintedIcon(icon = icon, size = 16.dp, tint = StyleLocal.localStyle.current.colors.icon.accent())
    Text(
      text = title, color = StyleLocal.localStyle.current.colors.text.primary(), maxLines = 1,
      style = StyleLocal.localStyle.current.typography.title,
    )
    spacerHeight(16.dp)
    // Trailing content pushed to the end of the row
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.End,
      verticalAlignment = Alignment.CenterVertically,
    ) { content() }
  }
}
