/*
 * Renders the fee bottom sheets. FeeDetailSheet turns each FeeItem into a label and percent pair
 * and passes them, with a dismiss callback, to FeeDetailContent. FeeDetailContent draws a title, a
 * header row with the cut label, a divider, one row per fee and an OK button. FeeSheet shows only
 * a title, a description and an OK button. Both sheets close by launching FeeSheetEffect in their
 * coroutine scope to hide the caller's SheetState, so the caller owns the sheet's visibility.
 */
package app.kyc2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.LabeledButton
import app.banner.ColorBox
import app.banner.SheetTitle
import app.banner.StatusColor
import app.banner.TypedBanner
import app.banner.ZBottomSheetNoBar
import app.fees.FeeDetails
import app.icon.ColorPalette
import app.icon.Icon
import app.icon.TintedIcon
import app.selection.BottomSheetContainer
import app.theme2.StyleLocal
import ui2.NumberUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState

/**
 * Holds no state of its own: the rows come only from feeLines, and closing is left entirely to
 * onDismiss.
 */
@Composable
fun FeeDetailContent(
    cutLabel: String,
    feeLines: List<Pair<String, Double>>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SheetTitle(stringResource(R.string.fee_sheet_title))
        BottomSheetContainer(
            Modifier.padding(horizontal = 16.dp).padding(top = 4.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = cutLabel,
                    color = StyleLocal.current.colors.text.primary,
                    style = StyleLocal.current.typography.title,
                )
                // SpaceBetween pushes the gray banner to the row's far end, opposite the cut
                // label.
                TypedBanner(stringResource(R.string.fee_sheet_description), StatusColor.Gray)
            }

            // A full-width 1dp ColorBox serves as the divider between the header and the fee rows.
            ColorBox(Modifier.fillMaxWidth().height(1.dp))

            // Each pair becomes one row, in list order, and an empty list leaves only the header
            // and the divider.
            feeLines.mapIndexed { index, (label, value) ->
                // Rows after the third reuse the first row's icon
                val iconRes = when (index) {
                    1 -> ColorPalette.secondFeeIcon
                    2 -> ColorPalette.thirdFeeIcon
                    else -> ColorPalette.feeIcon
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TintedIcon(
                        Icon.Drawable(iconRes),
                        size = 16.dp,
                        tint = Color(StyleLocal.current.colors.icon.tint),
                    )
                    // The label takes all width left over after the icon and the percent, which
                    // pushes the percent text to the row's right edge.
                    Text(
                        text = label,
                        modifier = Modifier.weight(1f),
                        color = StyleLocal.current.colors.text.primary,
                        style = StyleLocal.current.typography.body,
                    )
                    // The value is formatted by NumberUtils and gets a percent sign with no
                    // scaling, so feeLines must already hold percentages rather than fractions.
                    Text(
                        text = "${NumberUtils.formatNumberDefaults(value, 0, 3)}%",
                        color = StyleLocal.current.colors.text.primary,
                        style = StyleLocal.current.typography.body,
                    )
                }
            }
        }
        // OK only calls onDismiss, so whether the sheet closes depends on the callback the caller
        // passed.
        LabeledButton(
            stringResource(R.string.ok_button),
            onDismiss,
            Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
            fullWidth = true,
        )
    }
}

/**
 * The default scope is tied to this composable's composition, so leaving it cancels a hide that is
 * still running.
 */
@Composable
fun FeeDetailSheet(
    tag: String,
    fees: List<FeeDetails.FeeItem>,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    ZBottomSheetNoBar(sheetState, modifier) {
        // This list is rebuilt on each recomposition of the sheet body and keeps only the label
        // and percent of each FeeItem.
        val feeLines = fees.map { Pair(it.label, it.percent) }
        // Keying on scope and sheetState keeps the same callback across recompositions and
        // replaces it only when either one changes.
        val onDismiss: () -> Unit = remember(scope, sheetState) {
            { scope.launch { FeeSheetEffect(sheetState) } }
        }
        FeeDetailContent(tag, feeLines, onDismiss)
    }
}

/** Fee sheet of the profile screen: the fee process title and its description, closed with OK. */
@Composable
fun FeeSheet(
    title: String,
    description: String,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    ZBottomSheetNoBar(sheetState, modifier) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            SheetTitle(title)
            Text(
                text = description,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = StyleLocal.current.colors.text.secondary,
                style = StyleLocal.current.typography.body,
            )
            // Unlike the one in FeeDetailSheet, this callback is not remembered and is created
            // anew on each recomposition.
            LabeledButton(
                stringResource(R.string.ok_button),
                { scope.launch { FeeSheetEffect(sheetState) } },
                Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
                fullWidth = true,
            )
        }
    }
}
