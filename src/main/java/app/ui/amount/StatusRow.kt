/*
 * Draws a status row that shows a title with an optional leading icon, an optional signed
 * percentage and an optional expansion arrow. It also draws a shimmer card to show while content
 * loads. The colours of the title and icon are animated and follow the expansion state. The
 * percentage colour follows the sign of the value. The placeholder does not depend on the row, and
 * the caller's ShimmerState drives its animation.
 */
package app.ui.amount

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.ui.util.ContentWithBackground
import app.ui.util.withDefaultTextStyle
import app.ui.util.withLabelTextStyle
import numbers.orZero
import ui2.formatWithRounding
import app.icon.Icon
import app.icon.TintedIcon
import app.icon.toIcon
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import app.theme2.StyleLocal.localStyle

/**
 * A row with an optional leading icon, a title, an optional trailing percentage and an optional expansion icon.
 */
@Composable
fun statusRow(
	icon: Icon?,
	title: String,
	modifier: Modifier = Modifier,
	textStyle: TextStyle = withDefaultTextStyle(localStyle.current.typography.body),
	onClick: (() -> Unit)? = null,
	expansionState: ExpansionState? = null,
	percent: Double? = null,
) {
	// Only Collapsed dims the title and leading icon to the secondary colour. Expanded, Neutral
	// and null all use the main colour, and animateColorAsState fades between the two when the
	// state changes.
	val labelColor = animateColorAsState(
		when (expansionState) {
			ExpansionState.Collapsed -> localStyle.current.colors.foreground.secondary()
			else -> {
				localStyle.current.colors.foreground.main()
			}
		},
		label = "label_icon_color"
	)

	// This is computed even when percent is null and no text is shown. Only strictly positive or
	// strictly negative values pick a trend colour, so 1.5 is positive, -0.2 is negative and 0.0
	// is neutral.
	val helperColor = animateColorAsState(
		when {
			percent.orZero() > 0.0 -> {
				localStyle.current.colors.trend.positive()
			}
			percent.orZero() < 0.0 -> {
				localStyle.current.colors.trend.negative()
			}
			else -> localStyle.current.colors.trend.neutral()
		},
		label = "helper_color"
	)

	ContentWithBackground {
		// clickable is attached even when onClick is null, so the row still takes taps but does
		// nothing on them.
		Row(
			modifier = modifier.clickable { onClick?.invoke() },
			horizontalArrangement = Arrangement.spacedBy(8.dp),
			verticalAlignment = Alignment.CenterVertically
		) {

			if(icon != null){
				TintedIcon(
					icon = icon,
					size = 20.dp,
					tint = labelColor.value
				)
			}

			// weight(1F) gives this group the leftover width, which pushes the expansion arrow to
			// the trailing edge.
			Row(
				modifier = Modifier.weight(1F),
				horizontalArrangement = Arrangement.spacedBy(12.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				Text(
					text = title,
					color = labelColor.value,
					style = textStyle,
				)

				// The value is not scaled here: formatWithRounding gets 2 and a percent sign is
				// appended to its result.
				if (percent != null) {
					val text = buildString {
						append(percent.formatWithRounding(2))
						append("%")
					}
					Text(
						text = text,
						color = helperColor.value,
						style = withLabelTextStyle(localStyle.current.typography.label)
					)
				}
			}

			// The arrow uses the main colour, not labelColor, so it does not dim when the row is
			// collapsed.
			if (expansionState != null) {
				val expansionIcon = when (expansionState) {
					ExpansionState.Expanded -> {
						Icons.Outlined.KeyboardArrowUp.toIcon()
					}

					ExpansionState.Collapsed -> {
						Icons.Outlined.KeyboardArrowDown.toIcon()
					}

					ExpansionState.Neutral -> {
						Icons.Outlined.KeyboardArrowRight.toIcon()
					}
				}

				TintedIcon(
					icon = expansionIcon,
					size = 20.dp,
					tint = localStyle.current.colors.foreground.main(),
				)
			}
		}
	}
}

/**
 * The empty text sets the bar height from the body style. Padding is applied before shimmer, so
 * the shimmer bar covers 40% of the padded width.
 */
@Composable
fun ShimmerPlaceholder(
	shimmerState: ShimmerState,
	modifier: Modifier = Modifier,
) {
	ZCard(
		modifier = modifier.fillMaxWidth(),
	) {
		Text(
			text = "",
			modifier = Modifier
				.padding(
					horizontal = 16.dp,
					vertical = 12.dp
				)
				.fillMaxWidth(0.4F)
				.shimmer(
					shape = localStyle.current.shape.extraSmall,
					state = shimmerState
				),
			style = withDefaultTextStyle(
				localStyle.current.typography.body
			)
		)
	}
}
