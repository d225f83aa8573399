/*
 * Builds three Compose bottom-sheet bodies: a price and fee breakdown for listing or buying, a
 * package and product ID summary, and a quantity and amount summary with a processing notice and
 * two buttons. Each body stacks StatusRows.titleWithSubtitle rows inside a BottomSheetContainer,
 * formats numbers with NumberUtils and takes colors, shapes and type from localStyle. The fee and
 * contact sheets default their row loading flag to LocalLoadingState, so rows follow the
 * surrounding loading state unless the caller passes changed. No state is held here; values arrive
 * as parameters or composition locals, and callbacks only go to buttons.
 */
package app.fees.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.ColorBox
import app.banner.LabeledButton
import app.banner.ResourceButton as ResourceIconButton
import app.synenia.DeListCoinUiData
import app.fees.R
import app.icon.ColorPalette
import app.loading.LocalLoadingState
import app.selection.BottomSheetContainer
import app.theme2.StyleLocal.localStyle
import app.ui.amount.StatusRows
import app.ui.util.buildImageRequest
import app.ui.util.emphasized
import ui2.NumberUtils.orZeroDouble
import coil.compose.AsyncImage
import ui2.NumberUtils

/** The fee, pack and contact sheets' sections; callers name them as PaymentSheets members. */
object PaymentSheets {

/**
 * The bottom sheet that shows the fee breakdown.
 * */
@Composable
fun showFeeBreakdown(
    enabled: Boolean,
    amount: Double,
    fees: Pair<Double, Double>,
    gst: Pair<Double, Double>,
    rate: Double,
    loading: Boolean,
    onDone: () -> Unit,
    currency: String,
    modifier: Modifier = Modifier,
    changed: Boolean = LocalLoadingState.current.isLoading,
    total: Pair<Double, Double>? = null
) {

    // The outer column spaces the rows card and the optional close button 16dp apart and centers
    // them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetContainer(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The title switches on enabled: listing price when true, buying price when false.
            StatusRows.titleWithSubtitle(
                title = stringResource(if (enabled) R.string.create_fulfill_fee_total_listing_price else R.string.create_fulfill_fee_total_buying_price),
                subtitle = NumberUtils.formatAmount(amount),
                trailingIconRes = app.wallet.R.drawable.ic_crypto_converter,
                trailingText = currency,
                isLoading = changed
            )

            // Show the fee only if its value is greater than 0.
            if (fees.first > 0) {
                // The pair's first value only gates visibility and its second is the number shown,
                // so fees = (0.0, 5.0) shows no row while (1.0, 5.0) shows 5 formatted.
                StatusRows.titleWithSubtitle(
                    title = stringResource(id = R.string.create_fulfill_fee_deal_fee),
                    subtitle = NumberUtils.formatAmount(fees.second),
                    trailingIconRes = ColorPalette.dealFeeIcon,
                    trailingText = currency,
                    isLoading = changed
                )
            }

            // Show GST only if its value is greater than 0.
            if (gst.first > 0) {
                // Same split as the fee row: gst.first decides whether the row appears and
                // gst.second is the value shown.
                StatusRows.titleWithSubtitle(
                    title = stringResource(id = R.string.create_fulfill_fee_gst),
                    subtitle = NumberUtils.formatAmount(gst.second),
                    trailingIconRes = ColorPalette.gstIcon,
                    trailingText = currency,
                    isLoading = changed
                )
            }

            // orZeroDouble turns a null total into 0, so a missing total hides the row; enabled
            // must also be false, so total = (2.0, 3.5) with enabled false shows 3.5, but shows
            // nothing when enabled is true.
            if (orZeroDouble(total?.first) > 0 && !enabled) {
                StatusRows.titleWithSubtitle(
                    title = stringResource(id = R.string.create_fulfill_fee_extra_charges),
                    subtitle = NumberUtils.formatAmount(total?.second),
                    trailingIconRes = ColorPalette.extraChargesIcon,
                    trailingText = currency,
                    isLoading = changed
                )
            }

            ColorBox(modifier = Modifier.fillMaxWidth().height(1.dp))

            // This row shows rate formatted rather than a sum of the rows above; primary title and
            // trailing text give it emphasis, and its wording follows enabled like the heading
            // row.
            StatusRows.titleWithSubtitle(
                title = stringResource(if (enabled) R.string.create_fulfill_fee_total_amount_to_receive else R.string.create_fulfill_fee_total_amount_to_pay),
                subtitle = NumberUtils.formatAmount(rate),
                trailingIconRes = app.wallet.R.drawable.ic_usdt_gradient,
                trailingText = currency,
                trailingTextPrimary = true,
                titlePrimary = true,
                isLoading = changed
            )
        }


        // The close button is added only while loading is true; otherwise the sheet has no button
        // and onDone is not wired to anything.
        if (loading) LabeledButton(text = stringResource(R.string.create_fulfill_fee_close_button), onClick = onDone, isPrimary = true)
    }
}

/**
 * Two rows with no loading flag: packName appears under the package title and packId as plain
 * decimal text under the product title; only the first icon is tinted with the primary text color.
 */
@Composable
fun showPackBanner(packId: Long, packName: String, modifier: Modifier = Modifier) {
    BottomSheetContainer(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        StatusRows.titleWithSubtitle(
            title = stringResource(R.string.package_id),
            subtitle = packName,
            trailingTextPrimary = true,
            trailingIconRes = app.store.R.drawable.ic_unpurchased,
            iconTint = localStyle.current.colors.text.primary
        )
        StatusRows.titleWithSubtitle(
            title = stringResource(R.string.product_id),
            subtitle = packId.toString(),
            trailingTextPrimary = true,
            trailingIconRes = app.store.R.drawable.ic_product_id
        )
    }
}

@Composable
fun showContactUsSheet(
    data: DeListCoinUiData,
    onContactUs: () -> Unit,
    onDone: () -> Unit,
    currency: String,
    modifier: Modifier = Modifier,
    changed: Boolean = LocalLoadingState.current.isLoading,
) {
    // The column fills the width but holds only the summary card; the notice Surface and button
    // Row after it are emitted straight into the caller's layout, so their placement relative to
    // this column depends on the call site.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetContainer(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Quantity is formatted with data.decimalIndex, unlike the amount row, and labeled
            // with the coin code instead of currency.
            StatusRows.titleWithSubtitle(
                title = stringResource(R.string.product_quantity),
                subtitle = NumberUtils.formatAmount(data.quantity, data.decimalIndex),
                trailingIconRes = app.wallet.R.drawable.ic_crypto_converter,
                trailingText = data.coinCode,
                isLoading = changed
            )

            StatusRows.titleWithSubtitle(
                title = stringResource(R.string.fulfilled_amount),
                subtitle = NumberUtils.formatAmount(data.amount),
                trailingIconRes = R.drawable.ic_card_transaction,
                trailingText = currency,
                isLoading = changed
            )
        }
    }
    // The notice card sits on the elevated background with a 1dp border; its title and subtitle
    // insert the coin code and coin name as format arguments.
    Surface(
        shape = localStyle.current.shapes.medium,
        color = localStyle.current.colors.background.elevated,
        border = BorderStroke(1.dp, localStyle.current.colors.border.regular)
    ) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Surface(shape = CircleShape, color = localStyle.current.colors.neutral.primary) {
                    // The icon loads asynchronously from data.iconUrl, clipped to a 24dp circle on
                    // a circular neutral backdrop, with no content description.
                    AsyncImage(
                        model = LocalContext.current.buildImageRequest(data.iconUrl),
                        contentDescription = null,
                        modifier = Modifier.padding(1.dp).size(24.dp).clip(CircleShape)
                    )
                }
                // The title is held to one line with an ellipsis; the subtitle has no line limit.
                Text(
                    text = stringResource(id = R.string.fulfill_processing_title, data.coinCode),
                    color = localStyle.current.colors.text.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = emphasized(localStyle.current.typography.bodyMedium)
                )
            }
            Text(
                text = stringResource(id = R.string.fulfill_processing_subtitle, data.coinName),
                modifier = Modifier.fillMaxWidth(),
                color = localStyle.current.colors.neutral.primary,
                style = localStyle.current.typography.bodySmall
            )
        }
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each button takes weight 1f, so after the 8dp gap the two split the row's width equally.
        ResourceIconButton(R.string.fulfill_contact_us, modifier = Modifier.weight(1f), isPrimary = true, onClick = onContactUs)
        ResourceIconButton(R.string.create_fulfill_fee_close_button, modifier = Modifier.weight(1f), isPrimary = true, onClick = onDone)
    }
}
}
