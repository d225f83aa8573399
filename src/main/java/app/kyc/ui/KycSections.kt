/*
 * Draws a card that summarizes three verification stages as a horizontal row of status badges
 * joined by separator lines. KycStatusSection works out a KycStatus for each stage from its inputs
 * and passes it to StatusRow. StatusRow then picks the icon, badge color, text color and text
 * weight from the current StyleLocal theme. The first stage is always shown as Verified, while the
 * middle and last stages come from isVerified, kycState and bankState. ShimmerPlaceholder renders
 * only an empty ZCard.
 */
package app.kyc.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.LineSeparator
import app.banner.ZCard
import kyc.detail.KycStatus
import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel
import app.theme2.StyleLocal
import app.ui.util.emphasized
import ui.shimmer.ShimmerState
import androidx.compose.ui.graphics.Color

@Composable
fun KycStatusSection(
    kycState: PriorityLevel,
    isVerified: Boolean,
    bankState: FlowStep,
    modifier: Modifier = Modifier,
) {
    ZCard(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 12.dp),
        ) {
            StatusRow(
                status = KycStatus.Verified,
                text = stringResource(2131952770),
                isVerified = false
            )
            // Weight 1f makes both separators share the leftover row width equally. The Row aligns
            // children to the top by default, so the 27dp top padding puts the 2dp line at the
            // vertical middle of a 54dp badge.
            LineSeparator(
                Modifier
                    .padding(horizontal = 8.dp, vertical = 27.dp)
                    .weight(1f, fill = true)
                    .height(2.dp),
                StyleLocal.localStyle.current.colors.border.light,
            )

            // Order matters here: isVerified is checked first, so true yields InProgress whatever
            // kycState holds. For example, isVerified=false with PriorityHigh gives Rejected, and
            // with PriorityLow gives Verified.
            val kycStatus = when {
                isVerified -> KycStatus.InProgress
                kycState == PriorityLevel.PriorityHigh -> KycStatus.Rejected
                kycState == PriorityLevel.PriorityLow -> KycStatus.Verified
                else -> KycStatus.Pending
            }
            // The highlighted styling applies whenever kycState is anything other than
            // PriorityLow, so it is chosen separately from the badge computed above.
            StatusRow(
                status = kycStatus,
                text = stringResource(2131952765),
                isVerified = kycState != PriorityLevel.PriorityLow
            )
            LineSeparator(
                Modifier
                    .padding(horizontal = 8.dp, vertical = 27.dp)
                    .weight(1f, fill = true)
                    .height(2.dp),
                StyleLocal.localStyle.current.colors.border.light,
            )

            // Only FlowStepThird and FlowStepFourth map to a final outcome; every other FlowStep
            // shows Pending.
            val bankStatus = when {
                bankState == FlowStep.FlowStepThird -> KycStatus.Rejected
                bankState == FlowStep.FlowStepFourth -> KycStatus.Verified
                else -> KycStatus.Pending
            }
            StatusRow(
                status = bankStatus,
                text = stringResource(2131952750),
                isVerified = false
            )
        }
    }
}

@Composable
fun ShimmerPlaceholder(shimmerState: ShimmerState, modifier: Modifier = Modifier) {
    ZCard(modifier = modifier) {}
}

@Composable
fun StatusRow(
    status: KycStatus,
    text: String,
    isVerified: Boolean,
    modifier: Modifier = Modifier,
) {
    // The flag selects the primary theme color for highlighted labels and the secondary one
    // otherwise.
    val style = if (isVerified) {
        StyleLocal.localStyle.current.colors.primary.main
    } else {
        StyleLocal.localStyle.current.colors.secondary.main
    }
    // When the flag changes between recompositions, the label color fades to the new value instead
    // of switching at once.
    val textColor by animateColorAsState(style, label = "text_color")

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The dark theme shows a prebuilt badge image, while the light theme builds the badge from
        // a tinted circle around the plain icon.
        if (StyleLocal.localStyle.current.isDarkTheme) {
            Image(
                painter = painterResource(status.getBadgeIcon()),
                contentDescription = null,
                modifier = Modifier.size(54.dp),
            )
        } else {
            // The 30dp icon plus 12dp padding on each side gives a 54dp circle, the same size as
            // the dark-theme badge, so the row height does not change between themes.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Color(status.getColorFor(StyleLocal.localStyle.current.colors)))
                    .padding(12.dp),
            ) {
                Image(
                    painter = painterResource(status.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(30.dp),
                )
            }
        }

        // Highlighted labels also get the emphasized variant of the label typography, on top of
        // the color change.
        val textStyle = if (isVerified) {
            StyleLocal.localStyle.current.typography.label.emphasized()
        } else {
            StyleLocal.localStyle.current.typography.label
        }
        // Long labels wrap to at most two centered lines and are then cut with an ellipsis.
        Text(
            text = text,
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = textStyle,
        )
    }
}
