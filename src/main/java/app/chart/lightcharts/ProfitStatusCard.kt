/*
 * Draws a small bordered card showing a percentage change, then the date and time of that change,
 * plus a full-size translucent overlay box. The card takes one theme trend colour from the Outcome
 * and animates to it when the outcome changes. The icon and both top texts share that animated
 * colour. The date row uses the fixed secondary text colour instead.
 */
package app.chart.lightcharts

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.HorizontalRule
import androidx.compose.material.icons.rounded.NorthEast
import androidx.compose.material.icons.rounded.SouthWest
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import app.theme2.ThemeAccessors
import app.ui.util.emphasized
import ui2.Outcome
import ui2.formatDate as format
import ui2.NumberUtils.formatNumber

@Composable
fun showProfitCard(
    timestamp: Long,
    percentage: Double,
    profitStatus: Outcome,
    modifier: Modifier = Modifier
) {
    // One value sets both the card's inner padding and the spacing between items in each row, so
    // changing it moves both.
    val size = 4
    // The when is exhaustive over Outcome, so adding an Outcome value needs a new branch here and
    // in the icon selection below.
    val fgColorPrimary = when (profitStatus) {
        Outcome.Loss -> StyleLocal.current.colors.trend.negative
        Outcome.Neutral -> StyleLocal.current.colors.trend.neutral
        Outcome.Profit -> StyleLocal.current.colors.trend.positive
    }
    // Reading .value in the icon and texts makes them recompose through each frame of the
    // transition from the previous target colour to the new one.
    val fgColor = animateColorAsState(targetValue = fgColorPrimary, label = "foreground")

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .clip(ThemeAccessors.getShape().medium)
            .border(width = 1.dp, color = ThemeAccessors.getColors().border.primary, shape = ThemeAccessors.getShape().medium)
            .padding(size.dp)

    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(space = size.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon matching the profit status
            val icon = when (profitStatus) {
                Outcome.Profit -> Icons.Rounded.NorthEast
                Outcome.Loss -> Icons.Rounded.SouthWest
                Outcome.Neutral -> Icons.Rounded.HorizontalRule
            }
            // The icon has no content description because the coloured percentage text beside it
            // carries the same information.
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(10.dp), tint = fgColor.value)
            Text(
                text = "${formatNumber(percentage, 0, 3)}%",
                color = fgColor.value,
                style = ThemeAccessors.getTypography().bodyA.emphasized(),
            )
            Text(
                text = stringResource(R.string.last_change_in),
                color = fgColor.value,
                style = ThemeAccessors.getTypography().bodyA.emphasized(),

                )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(size.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The same timestamp is formatted twice with two patterns, so the date and time appear
            // as separate texts divided by a literal bar.
            Text(
                text = format(timestamp, "dd MMM"),
                color = ThemeAccessors.getColors().text.secondary,
                style = ThemeAccessors.getTypography().bodyA,
            )
            Text(
                text = "|",
                color = ThemeAccessors.getColors().text.secondary,
                style = ThemeAccessors.getTypography().bodyA,
            )
            Text(
                text = format(timestamp, "hh:mm aa"),
                color = ThemeAccessors.getColors().text.secondary,
                style = ThemeAccessors.getTypography().bodyA,
            )
        }

    }

}

@Composable
fun showDivider(modifier: Modifier = Modifier) {
    // The overlay colour goes through the Color constructor and is then given 0.7 alpha, so
    // whatever alpha it had is replaced. The box has no children, and blur is the last modifier in
    // its chain.
    Box(
        modifier = modifier.fillMaxSize()
            .background(
                color = androidx.compose.ui.graphics.Color(StyleLocal.current.colors.overlay).copy(alpha = 0.7f)
            )
            .blur(4.dp)
    )
}
