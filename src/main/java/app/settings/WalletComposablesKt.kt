package app.settings

import ralrevik.application.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.BannerComponents
import app.banner.StatusColor
import app.banner.ZCard
import app.banner.spacerHeight
import app.format.formatAmountIRBasedOnLocale
import app.icon.ColorPalette
import app.icon.TintedIcon
import app.icon.toIcon
import app.kyc.module.FlowStep
import app.state.LocalAppState
import app.theme2.ThemeAccessors
import app.ui.util.emphasized
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import kotlin.Pair

/**
 * Draws one tappable card: an icon tile, a one-line title row with an info icon and an optional
 * status banner, then a two-line body text. The contentDescription string is both the image's
 * accessibility label and the visible title, so changing it changes both.
 */
@Composable
fun actionCard(
    iconRes: Int,
    contentDescription: String,
    text: String,
    onClick: () -> kotlin.Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    banner: Pair<String, StatusColor>? = null,
    shimmerState: ShimmerState = rememberShimmerState(),
) {
    // borderRadius is used as the column's inner padding and as the gap below the icon tile, not
    // as a corner radius.
    val borderRadius = 12.dp
    ZCard(
        onClick = onClick,
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.padding(borderRadius),
        ) {
            val cornerRadius = 6.dp
            val borderShape = RoundedCornerShape(cornerRadius)
            // Clip comes before background so the surface colour is cut to the 6dp rounded shape.
            // The border takes the same shape so its outline follows the clipped edge.
            Box(
                modifier = Modifier
                    .clip(borderShape)
                    .background(ThemeAccessors.getColors().background.surface)
                    .border(1.dp, ThemeAccessors.getColors().border.light, borderShape)
                    .padding(8.dp),
            ) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = contentDescription,
                    modifier = Modifier.size(20.dp),
                )
            }
            spacerHeight(borderRadius)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The title is held to one line with an ellipsis so a long label cannot push the
                // info icon and banner out of the row.
                Text(
                    text = contentDescription,
                    color = ThemeAccessors.getColors().title.normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = emphasized(ThemeAccessors.getTypography().label)
                )
                // The info icon has no click handler of its own, so a tap on it reaches the card's
                // onClick.
                TintedIcon(
                    icon = ColorPalette.info.toIcon(),
                    size = 20.dp,
                    tint = ThemeAccessors.getColors().icon.hint
                )
                // While loading, a shimmer placeholder takes the banner's place
                if (isLoading) {
                    BannerComponents.LoadingBanner(
                        modifier = Modifier.fillMaxWidth(),
                        shimmerState = shimmerState,
                    )
                } else {
                    // When isLoading is false and banner is null, nothing follows the info icon in
                    // the row.
                    banner?.let {
                        BannerComponents.Banner(
                            text = it.first,
                            color = it.second,
                        )
                    }
                }
            }
            spacerHeight(4.dp)
            // minLines and maxLines are both 2, which fixes the body at two lines. Cards placed
            // side by side keep the same height whether their text is short or long.
            Text(
                text = text,
                color = ThemeAccessors.getColors().subtitle.normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = ThemeAccessors.getTypography().body
            )
            spacerHeight(8.dp)
        }
    }
}

/**
 * Lays out four actionCards as a 2x2 grid, and each Row gives its two cards weight 1f so they
 * split the width equally. Numeric inputs at or below -1 act as sentinels that swap the number for
 * placeholder text. The default pendingOrders of -1 therefore shows a placeholder until a caller
 * passes a count.
 */
@Composable
fun walletSummary(
    balance: Double,
    currency: String,
    step: FlowStep?,
    onWalletClick: () -> kotlin.Unit,
    onBankClick: () -> kotlin.Unit,
    onOrderClick: () -> kotlin.Unit,
    onStatementClick: () -> kotlin.Unit,
    modifier: Modifier = Modifier,
    pendingOrders: Int = -1,
    isLoading: Boolean = LocalAppState.current.wallet.isLoading,
) {
    // Any balance above -1 is shown as an amount with the currency appended after a space. For
    // example, 0.0 or even -0.5 passes the check and is formatted, while -1.0 falls to the
    // calculating text.
    val balanceLargeText = if (balance > -1) {
        stringResource(
            R.string.text_balance_amount,
            "${
                balance.formatAmountIRBasedOnLocale()
            } $currency"
        )
    } else {
        stringResource(R.string.text_calculating)
    }
    // A pendingOrders of 0 counts as a real value and fills the amount string. Only -1 or lower
    // shows the placeholder.
    val pendingLargeText = if (pendingOrders > -1) {
        stringResource(
            R.string.text_pending_orders_amount,
            pendingOrders
        )
    } else {
        stringResource(R.string.text_pending_orders_placeholder)
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            actionCard(
                R.drawable.ic_low_cost,
                contentDescription = stringResource(R.string.text_balance),
                text = balanceLargeText,
                onClick = onWalletClick,
                modifier = Modifier.weight(1f)
            )
            // Only this card carries a loading state and a status banner.
            actionCard(
                R.drawable.bank_money_svgrepo,
                contentDescription = stringResource(R.string.text_deposits),
                text = pendingLargeText,
                onClick = onBankClick,
                modifier = Modifier.weight(1f),
                isLoading = isLoading && step == null,
                banner = if (step == null) {
                    null
                } else {
                    // LocalContext is read only in the non-null branch. getString is used because
                    // the text goes into the Pair as a plain String.
                    val context = LocalContext.current
                    // Here step is smart-cast to non-null. The when has no else, so as an
                    // expression the compiler requires these branches to cover every FlowStep
                    // value. The first two steps get yellow banners, the third red and the fourth
                    // green.
                    when (step) {
                        FlowStep.FlowStepFirst -> Pair(context.getString(R.string.kyc_wout_selfie), StatusColor.Yellow)
                        FlowStep.FlowStepSecond -> Pair(context.getString(R.string.kyc_wout_shaba), StatusColor.Yellow)
                        FlowStep.FlowStepThird -> Pair(context.getString(R.string.kyc_wout_address), StatusColor.Red)
                        FlowStep.FlowStepFourth -> Pair(context.getString(R.string.kyc_new_user), StatusColor.Green)
                    }
                },
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The bottom-row cards show fixed texts and have no banner or loading state.
            actionCard(
                R.drawable.ic_pending_svgrepo,
                contentDescription = stringResource(R.string.text_orders),
                text = stringResource(R.string.text_manage_orders),
                onClick = onOrderClick,
                modifier = Modifier.weight(1f)
            )
            actionCard(
                R.drawable.ic_wallet,
                contentDescription = stringResource(R.string.text_transactions),
                text = stringResource(R.string.see_all_transactions),
                onClick = onStatementClick,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
