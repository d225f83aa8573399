/*
 * Renders a receipt panel and wraps it in a bottom sheet for transfers. ShowTransferSheet reads
 * the clipboard manager, two strings and the kycFlow value during composition, then passes
 * ShowReceiptSheet an onCopy callback built from them. ShowReceiptSheet stacks ShowStatusSheet's
 * block, the amount and a close button in a titled section. The close button and the sheet's own
 * dismissal both call the same onDismiss.
 */
package app.transactions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.LabeledButton
import app.banner.ZBottomSheetNoBar
import app.banner.spacerWidth
import app.navigation2.CryptoPackOrderAction
import app.ui.section.TitledSection
import feature.future.FutureStateFlows

@Composable
fun ShowReceiptSheet(
  isVisible: Boolean,
  showCopyButton: Boolean,
  referenceNo: String,
  amount: Double,
  currency: String,
  onCopy: () -> Unit,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier ,
) {
  TitledSection(title = stringResource(R.string.receipt), modifier = modifier) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      // The arguments are positional, so isVisible becomes isSuccess and showCopyButton becomes
      // isIncoming. For example, true and false give a success label with the funds-deducted
      // subtitle.
      ShowStatusSheet(isVisible, showCopyButton, onCopy, referenceNo) ; spacerWidth(16.dp)
      showAmount(amount = amount, currency = currency) ; spacerWidth(20.dp)
      LabeledButton(
        text = stringResource(R.string.closed),
        onClick = onDismiss,
      )
    }
  }
}

@Composable
fun ShowTransferSheet(
  isVisible: Boolean,
  showCopyButton: Boolean,
  isHighlighted: Boolean,
  referenceNo: String,
  amount: Double,
  currency: String,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier ,
) {
  // These values are read here because CompositionLocal values and stringResource are only
  // available during composition, not inside the click lambda.
  val clipboardManager = LocalClipboardManager.current
  val message = stringResource(R.string.tran_num_copied)
  val label = stringResource(R.string.copy_label)
  val context = FutureStateFlows.kycFlow.current
  ZBottomSheetNoBar(visible = isVisible, modifier = modifier, onDismiss = onDismiss) {
    // On each copy tap a new CryptoPackOrderAction is built from the captured values and invoked
    // at once. Down the chain, showCopyButton ends up as the success flag and isHighlighted as the
    // incoming flag.
    ShowReceiptSheet(
      isVisible = showCopyButton, showCopyButton = isHighlighted, referenceNo = referenceNo,
      amount = amount, currency = currency, onDismiss = onDismiss,
      onCopy = { CryptoPackOrderAction(
        clipboardManager = clipboardManager,
        referenceNo = referenceNo,
        futureState = context,
        message = message,
        title = label,
      )() },
    )
  }
}
