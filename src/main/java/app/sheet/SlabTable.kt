/*
 * Draws a fee table with a header row and then one row per FeeSlab. The header holds a title, the
 * currency in parentheses and two column captions. Each slab row shows the slab's amount range on
 * the left and its fee as a gray percentage badge on the right, and a divider follows it. The
 * isPositive flag only picks the last header caption, and the range wording depends on where the
 * slab sits in the list.
 */
package app.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util.formatAmount
import app.banner.ZDivider as LineDivider
import app.banner.StatusColor
import app.banner.TypedBanner
import app.crypto.model.FeeSlab
import app.format.formatNumberDefaults
import app.theme2.StyleLocal.localStyle

@Composable
fun SlabTable(
    isPositive: Boolean,
    currency: String,
    slabs: List<FeeSlab>,
    modifier: Modifier = Modifier
) {
    val style = localStyle.current
    Column(
        modifier = modifier.clip(style.shapes.medium).background(style.colors.surface.subtle),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This text style reaches only the header texts, which set no style of their own; the slab
        // rows pass their color and style explicitly.
        CompositionLocalProvider(
            LocalTextStyle provides style.typography.body.copy(color = style.colors.heading.primary)
        ) {
            // Header row: title and currency on the left, column captions on the right
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(2131951938))
                Text(
                    modifier = Modifier,
                    text = "($currency)"
                )
                // The weighted spacer takes the leftover width, pushing the two captions to the
                // right end of the header row.
                Spacer(Modifier.weight(1f))
                Text(modifier = Modifier, text = stringResource(2131951857))
                // The last caption comes from one of two string resources chosen by isPositive.
                Text(text = stringResource(if (isPositive) 2131951829 else 2131951922))
            }
        }
        // Position comes from the list index. The first slab is Start even when it is also the
        // last, so a one-item list shows a closed range and never the Above form. An empty list
        // leaves only the header.
        slabs.forEachIndexed { index, feeSlab ->
            val position = when (index) {
                0 -> Position.Start
                slabs.lastIndex -> Position.End
                else -> Position.Other
            }

            // Worked example with three slabs: row 0 shows slab 0's start, a dash and its end; row
            // 1 shows '>' before slab 1's start, a dash and its end; row 2 shows "Above" with slab
            // 2's start. The last slab's slabEnd is never displayed.
            val rangeText: String = when (position) {
                Position.Start -> formatAmount(feeSlab.slabStart) + " - " + formatAmount(feeSlab.slabEnd)
                Position.End -> "Above " + formatAmount(feeSlab.slabStart)
                Position.Other -> ">" + formatAmount(feeSlab.slabStart) + " - " + formatAmount(feeSlab.slabEnd)
            }

            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = rangeText,
                    color = style.colors.content.primary,
                    style = style.typography.body,
                )
                // Pushes the fee badge to the right end of the row, under the captions.
                Spacer(Modifier.weight(1f))
                TypedBanner(
                    text = formatNumberDefaults(feeSlab.fee) + "%",
                    status = StatusColor.Gray,
                )
            }
            // A divider follows every slab row, the last one included.
            LineDivider(
                modifier = Modifier.fillMaxWidth().height(1.dp),
                color = style.colors.outline.primary
            )
        }
    }
}
