/*
 * Renders a card for an identity-proof flow: an illustration or shield badge, a title with an
 * uppercased duration tag, an expandable description, a numbered list of progress steps and one
 * full-width action button. ProofCard finds the first pending step, uses it to choose the button
 * label, and passes it to each ProofOption row as the selected one. ProofOption turns a single
 * step into an icon and a one-line label whose colour animates between selected and unselected.
 * All colours and text styles come from the current StyleLocal theme.
 */
package app.kyc.ui3

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.ButtonSize
import app.banner.LabeledButton
import app.banner.LabeledIconButton
import app.banner.StatusColor
import app.banner.TypedBanner
import app.banner.ZCard
import app.icon.Icon
import app.icon.TintedIcon
import app.theme2.StyleLocal
import app.ui.amount.ExpandingText
import app.ui.util.withTitleTextStyle
import kyc.ProgressStep
import kyc.ProgressStepId
import kyc.detail.KycStatus
import kyc.detail.toStatus

/**
 * Every visual branch follows from the verified, isComplete, isOutlined and steps parameters, and
 * the single button click is handed straight to onButtonClick.
 */
@Composable
fun ProofCard(
    verified: Boolean,
    title: String,
    description: String,
    durationText: String,
    isOutlined: Boolean,
    onButtonClick: () -> Unit,
    isComplete: Boolean,
    modifier: Modifier = Modifier,
    steps: List<ProgressStep> = emptyList(),
) {
    // The first step that is still pending is the one the button continues with
    val current = steps.firstOrNull { it.status.toStatus() is KycStatus.Pending }

    // Branches are checked in order, so isComplete overrides everything else. For example, with
    // isComplete false, two steps and neither pending, current is null and the label falls through
    // to the check-status text whatever verified is.
    val stepText = when {
        isComplete -> stringResource(R.string.button_label_complete)
        steps.isEmpty() -> {
            if (!verified) {
                stringResource(R.string.button_label_start_verification)
            } else {
                stringResource(R.string.button_label_check_verification_status)
            }
        }

        // Reached only when steps is non-empty and some step is pending, so current.title is
        // always available here.
        current != null -> {
            if (!verified) {
                // Only an unverified user on the IdProof step gets the literal "verification" in
                // place of the step title. When verified, the title is used even for IdProof.
                if (current.id == ProgressStepId.IdProof) {
                    stringResource(R.string.button_label_continue, "verification")
                } else {
                    stringResource(R.string.button_label_continue, current.title)
                }
            } else {
                stringResource(R.string.button_label_continue, current.title)
            }
        }

        else -> stringResource(R.string.button_label_check_verification_status)
    }

    ZCard(modifier = modifier) {
        // animateContentSize smooths height changes, such as when the description expands or the
        // number of steps changes.
        Column(
            modifier =
                Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    )
                    .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Verified cards align the badge to the top, and unverified cards centre the
            // illustration against the text column.
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment =
                    if (verified) {
                        Alignment.Top
                    } else {
                        Alignment.CenterVertically
                    }
            ) {
                // Unverified cards show a 70dp illustration. Verified cards show a shield tinted
                // with the accent colour inside a circular subtle-surface background.
                if (!verified) {
                    Image(
                        painter = painterResource(R.drawable.android_planet),
                        contentDescription = null,
                        modifier = Modifier.size(70.dp),
                        contentScale = ContentScale.Inside
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(StyleLocal.localStyle.current.colors.surface.subtle)
                            .padding(16.dp)
                    ) {
                        TintedIcon(
                            icon = Icon.Drawable(R.drawable.ic_shield),
                            size = 38.dp,
                            tint = StyleLocal.localStyle.current.colors.accent.value
                        )
                    }
                }

                // This alignment overrides the row's alignment for the text column only, so the
                // text stays vertically centred even when the row aligns its children to the top.
                Column(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = title,
                            color = StyleLocal.localStyle.current.colors.primary.value,
                            style = StyleLocal.localStyle.current.typography.title.withTitleTextStyle()
                        )
                        // The duration is uppercased here, so callers can pass it in any case.
                        TypedBanner(
                            status = StatusColor.Blue,
                            text = durationText.uppercase()
                        )
                    }

                    ExpandingText(
                        text = description,
                        color = StyleLocal.localStyle.current.colors.secondary.value,
                        textStyle = StyleLocal.localStyle.current.typography.body,
                    )

                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Steps are numbered from 1 by list position. For example, the third step
                        // titled "Address" fills the template with 3 and "Address".
                        steps.forEachIndexed { index, step ->
                            val status = step.status.toStatus()
                            // When no step is pending, current is null, so no row is highlighted.
                            val isSelected = step == current

                            ProofOption(
                                status = status,
                                text = stringResource(R.string.template_proof_step, index + 1, step.title),
                                selected = isSelected
                            )
                        }
                    }
                }
            }

            // Both variants receive the same label, size and click handler, so isOutlined changes
            // only which button component is drawn.
            if (isOutlined) {
                LabeledIconButton(
                    text = stepText,
                    onClick = onButtonClick,
                    size = ButtonSize.Medium,
                    fullWidth = true
                )
            } else {
                LabeledButton(
                    text = stepText,
                    onClick = onButtonClick,
                    size = ButtonSize.Medium,
                    fullWidth = true,
                )
            }
        }
    }
}

/**
 * Selection drives the text colour, the weight of the text style and the icon together, so a
 * selected row looks the same whatever its status.
 */
@Composable
fun ProofOption(
    status: KycStatus,
    selected: Boolean,
    text: String,
    modifier: Modifier = Modifier,
) {
    val targetColor =
        if (selected) {
            StyleLocal.localStyle.current.colors.primary.value
        } else {
            StyleLocal.localStyle.current.colors.secondary.value
        }
    // Because the colour is animated rather than set directly, toggling selected fades the text
    // between primary and secondary instead of switching it instantly.
    val textColor by animateColorAsState(targetValue = targetColor, label = "text")

    val textStyle = if (selected) {
        StyleLocal.localStyle.current.typography.body.withTitleTextStyle()
    } else {
        StyleLocal.localStyle.current.typography.body
    }

    // A selected row always shows ic_compare, and the status's own icon appears only on unselected
    // rows.
    val icon =
        if (selected) {
            R.drawable.ic_compare
        } else {
            status.icon
        }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // Labels are held to one line and cut with an ellipsis, so long step titles never change
        // the row height.
        Text(
            text = text,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
    }
}
