package app.ui.transaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.StatusColor
import app.banner.TypedBanner
import app.banner.ZCard
import app.theme2.ThemeAccessors
import app.ui.amount.AnimatedAmount
import app.ui.amount.sideBox
import app.ui.amount.LocalAmountVisibility
import androidx.compose.material3.Text
import app.ui.util.withTitleTextStyle
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import ui2.OrderSide

/**
 * Transaction-related composables.
 *
 * This object provides transaction UI components:
 * - [TransactionItem]: Transaction item with side label and buy/sell styling
 * - [ShimmerPlaceholder]: Loading placeholder for transaction lists
 */
object TransactionComponents {

  /**
   * A transaction list item with side label and buy/sell styling.
   *
   * This component displays a transaction with:
   * - Leading side label (Buy/Sell)
   * - Date and time information
   * - Animated transaction amount with currency
   * - Typed banner below the amount
   * - Clickable support
   *
   * @param isBuy Whether this is a buy transaction (affects label and side box styling)
   * @param isPositive Whether funds were added (selects the banner message and status color)
   * @param amount The transaction amount
   * @param currency The currency symbol
   * @param date The transaction date
   * @param time The transaction time
   * @param onClick The click handler
   * @param modifier The modifier to apply
   */
  @Composable
  fun TransactionItem(
    isBuy: Boolean,
    isPositive: Boolean,
    amount: Double,
    currency: String,
    date: String,
    time: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
  ) {
    // Label text and side-box styling both come from isBuy, so the two always agree.
    val labelRes = if (isBuy) ui.R.string.orders_buy else ui.R.string.orders_sell
    val side = if (isBuy) OrderSide.Buy else OrderSide.Sell

    // The banner depends only on isPositive, independent of isBuy, so any buy/sell and
    // added/removed pairing can be shown.
    val notificationLabel = if (isPositive) ui.R.string.account_transaction_added
    else ui.R.string.account_transaction_removed
    val notificationStatus = if (isPositive) StatusColor.Green else StatusColor.Red

    // onClick goes to sideBox, so the whole card is the click target. The caller's modifier is
    // applied only here. The inner Row starts from a fresh Modifier so size or padding from the
    // caller is not applied twice.
    sideBox(side = side, onClick = onClick, modifier = modifier) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Leading: Side indicator
        Column(
          verticalArrangement = Arrangement.spacedBy(2.dp),
          horizontalAlignment = Alignment.Start,
        ) {
          // Side label
          Text(
            text = stringResource(labelRes),
            color = ThemeAccessors.colors.primary.text,
            style = ThemeAccessors.typography.title,
          )

          // Date and time
          Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            // Date uses the primary text color and time the secondary one, so the date reads
            // first.
            Text(
              text = date,
              color = ThemeAccessors.colors.primary.text,
              style = ThemeAccessors.typography.body,
            )
            Text(
              text = time,
              color = ThemeAccessors.colors.secondary.text,
              style = ThemeAccessors.typography.body,
            )
          }
        }

        // Trailing: Transaction amount with currency
        Column(
          verticalArrangement = Arrangement.spacedBy(2.dp),
          horizontalAlignment = Alignment.End,
        ) {
          // Amount and currency stay on one line and are centered vertically against each other,
          // with the banner below them.
          Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            // Animated amount
            AnimatedAmount(
              visible = LocalAmountVisibility.current.visible,
              weight = 12f,
              color = ThemeAccessors.colors.primary.text,
              contentAlignment = Alignment.CenterEnd,
              content = { AmountTextLambda(amount)() },
            )

            // Currency
            Text(
              text = currency,
              color = ThemeAccessors.colors.secondary.text,
              style = ThemeAccessors.typography.title,
            )
          }

          // Add a typed banner to the transaction
          TypedBanner(text = stringResource(notificationLabel), status = notificationStatus)
        }
      }
    }
  }

  /**
   * A shimmer placeholder for transaction list items during loading state.
   *
   * This component displays an animated shimmer effect that follows the layout
   * of the TransactionItem component.
   *
   * @param shimmerState The shared shimmer animation state for consistent timing
   * @param modifier The modifier to apply to the card
   */
  @Composable
  fun ShimmerPlaceholder(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
  ) {
    // A plain ZCard is used rather than sideBox because no buy or sell side is known while
    // loading.
    ZCard(
      modifier = modifier,
    ) {
      // The 16 dp horizontal and 12 dp vertical padding match TransactionItem, so content does not
      // shift when real items replace placeholders.
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
      ) {
        // Leading: Side indicator placeholder
        Column(
          verticalArrangement = Arrangement.spacedBy(2.dp),
          horizontalAlignment = Alignment.Start,
        ) {
          // Side label placeholder
          Text(
            text = "",
            modifier = Modifier.fillMaxWidth(0.4f)
              .shimmer(ThemeAccessors.shape.medium, shimmerState),
            style = withTitleTextStyle(ThemeAccessors.typography.title),
          )

          // Date and time placeholder
          Text(
            text = "",
            modifier = Modifier.fillMaxWidth(0.3f)
              .shimmer(ThemeAccessors.shape.medium, shimmerState),
            style = withTitleTextStyle(ThemeAccessors.typography.title),
          )
        }

        // Trailing: Amount and currency placeholder
        Column(
          verticalArrangement = Arrangement.spacedBy(2.dp),
          horizontalAlignment = Alignment.End,
        ) {
          // Each placeholder's width is a fraction of the maximum width it is offered. At 300 dp,
          // 0.4f gives 120 dp and 0.2f gives 60 dp. Height follows the title text style. All
          // placeholders share one shimmerState so they animate in step.
          Text(
            text = "",
            modifier = Modifier.fillMaxWidth(0.4f)
              .shimmer(ThemeAccessors.shape.medium, shimmerState),
            style = withTitleTextStyle(ThemeAccessors.typography.title),
          )

          // Currency placeholder
          Text(
            text = "",
            modifier = Modifier.fillMaxWidth(0.2f)
              .shimmer(ThemeAccessors.shape.medium, shimmerState),
            style = withTitleTextStyle(ThemeAccessors.typography.title),
          )
        }
      }
    }
  }
}
