/*
 * Two Compose amount inputs built on the shared placeholder text field. Each shows a zero
 * placeholder formatted to the given decimals, takes single-line decimal entry aligned to the end,
 * and passes only the raw text of each edit to the caller. The first pairs the input with a
 * leading label and a clickable maximum shortcut, and moves on with the Next action. The second
 * shows a limit error as helper text, animates its leading text color, and offers a dropdown plus
 * an optional transfer action, finishing with Done.
 */
package trade.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.core.orFalse
import app.util.formatAmount
import app.icon.AppIcon
import app.icon.TintedIcon
import app.icon.toIcon
import app.theme2.StyleLocal.localStyle
import app.icon.ColorPalette
import app.icon.Icon
import app.ui.util.withDefaultTextStyle
import app.ui.util.withLabelTextStyle
import androidx.compose.ui.text.input.TextFieldValue
import ui.textfield.placeholderTextField
import ui2.NumberUtils

/**
 * The caller owns the state: edits come back only as plain strings, so selection held in value is
 * not returned, and the caller must supply the next value.
 */
@Composable
fun AmountField(
  value: TextFieldValue,
  onValueChange: (String) -> Unit,
  decimals: Int,
  currency: String,
  label: String?,
  onNext: () -> Unit,
  onMarkClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The placeholder is zero formatted with the field's decimals, so it previews the precision
  // expected of typed input.
  placeholderTextField(
    placeHolder = formatAmount(0.0, decimals = decimals),
    value = value,
    onValueChange = { onValueChange(it.text) },
    modifier = modifier,
    helperText = label,
    leadingIcon = {
      Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // This text is static and only labels the field; it takes no clicks.
        Text(
          text = stringResource(R.string.pay_contact_button_with_icon_left),
          color = localStyle.current.colors.text.color(),
          style = localStyle.current.typography.body,
        )
        // Only this text is clickable. It is painted with the primary gradient brush instead of a
        // solid color, and it just calls onMarkClick, leaving the caller to fill in the amount.
        Text(
          text = stringResource(R.string.mark_maximum),
          style = localStyle.current.typography.body.copy(
            brush = Brush.linearGradient(localStyle.current.gradient.primary),
          ),
          modifier = Modifier.clickable(onClick = { onMarkClick() }),
        )
      }
    },
    trailingIcon = {
      Text(
        text = currency.uppercase(),
        color = localStyle.current.colors.text.color(),
        style = localStyle.current.typography.body,
      )
    },
    keyboardOptions = KeyboardOptions(
      keyboardType = KeyboardType.Decimal,
      imeAction = ImeAction.Next
    ),
    keyboardActions = KeyboardActions(
      onNext = { onNext() }
    ),
    singleLine = true,
    maxLines = 1,
    alignment = Alignment.CenterEnd,
    textAlign = TextAlign.End,
  )
}

/**
 * The label slot stays empty here, and the error state comes from futureLimitError, where null
 * means no error.
 */
@Composable
fun LabeledAmountField(
  value: TextFieldValue,
  trailingText: String,
  leadingText: String,
  decimals: Int,
  onDropDownClick: () -> Unit,
  onTransferFundClick: () -> Unit,
  onValueChange: (String) -> Unit,
  onDone: () -> Unit,
  modifier: Modifier = Modifier,
  futureLimitError: FutureLimitError? = null,
) {
  // The color eases between the error and normal text colors each time futureLimitError switches
  // between null and non-null, instead of jumping.
  val leadingTextColor by animateColorAsState(
    targetValue = if (futureLimitError != null)
      localStyle.current.colors.error.text
    else
      localStyle.current.colors.text.color(),
    label = "leading_text_color",
  )
  // Helper text falls back to an empty string when there is no error. The transfer action appears
  // only when orFalse on showTransfer gives true; otherwise actionText is null.
  placeholderTextField(
    placeHolder = NumberUtils.formatNumberDefaults(
      value = 0.0,
      digits = decimals
    ),
    value = value,
    onValueChange = { onValueChange(it.text) },
    modifier = modifier,
    label = null,
    helperText = futureLimitError?.message ?: "",
    actionText = if (futureLimitError?.showTransfer.orFalse())
      stringResource(R.string.transfer_fund).uppercase()
    else null,
    onActionClick = onTransferFundClick,
    keyboardOptions = KeyboardOptions(
      keyboardType = KeyboardType.Decimal,
      imeAction = ImeAction.Done,
    ),
    keyboardActions = KeyboardActions(
      onDone = { onDone() }
    ),
    leadingIcon = {
      Text(
        text = leadingText,
        color = leadingTextColor,
        style = when (futureLimitError) {
          // An error also switches the leading text to the label style, on top of the error color.
          null -> localStyle.current.typography.body.withDefaultTextStyle()
          else -> localStyle.current.typography.body.withLabelTextStyle()
        },
      )
    },
    trailingIcon = {
      Row(
        modifier = Modifier.clickable(onClick = { onDropDownClick() }),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The whole row, both the text and the dropdown icon, is a single click target for
        // onDropDownClick.
        Text(
          text = trailingText.uppercase(),
          color = localStyle.current.colors.text.color(),
          style = localStyle.current.typography.body,
        )
        TintedIcon(Icon.Drawable(ColorPalette.iconDropdown))
      }
    },
    singleLine = true,
    maxLines = 1,
    alignment = Alignment.CenterEnd,
    textAlign = TextAlign.End,
  )
}
