/*
 * Builds a crypto action sheet. CryptoSheet passes visibility, title, modifier and the dismiss
 * callback to ZBottomSheetWithHeader, and fills it with CryptoSheetBody, which stacks TitledRow
 * entries for send, receive and crypto history. The two boolean flags and three click callbacks
 * pass straight through from the caller to the rows; neither function keeps any state of its own.
 */
package app.kyc.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ZBottomSheetWithHeader
import app.icon.ColorPalette
import filter.TitledRow

@Composable
fun CryptoSheet(
  isVisible: Boolean,
  title: String,
  sendEnabled: Boolean,
  receiveEnabled: Boolean,
  onSend: () -> Unit,
  onReceive: () -> Unit,
  onCryptoHistory: () -> Unit,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier
) {
  ZBottomSheetWithHeader(
    visible = isVisible,
    title = title,
    modifier = modifier,
    onDismiss = onDismiss
  ) {
    // The body uses its own default modifier here, since the caller's modifier has already gone to
    // the bottom sheet.
    CryptoSheetBody(sendEnabled, receiveEnabled, onSend, onReceive, onCryptoHistory)
  }
}

@Composable
fun CryptoSheetBody(
  sendEnabled: Boolean,
  receiveEnabled: Boolean,
  onSend: () -> Unit,
  onReceive: () -> Unit,
  onCryptoHistory: () -> Unit,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(20.dp),
    horizontalAlignment = Alignment.Start
  ) {
    TitledRow(
      iconRes = ColorPalette.sendIcon,
      title = stringResource(id = R.string.send),
      subTitle = "",
      isSelected = sendEnabled,
      onClick = onSend
    )

    TitledRow(
      iconRes = ColorPalette.receiveIcon,
      title = stringResource(id = R.string.receive),
      subTitle = "",
      isSelected = receiveEnabled,
      onClick = onReceive
    )

    // "enabled" is left at the row's default here
    TitledRow(
      iconRes = ColorPalette.historyIcon,
      title = stringResource(id = R.string.crypto_history),
      subTitle = "",
      onClick = onCryptoHistory
    )
  }
}
