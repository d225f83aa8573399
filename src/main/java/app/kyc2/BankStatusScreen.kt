/*
 * Renders the action buttons of a bank status prompt, choosing layout, labels and callbacks from
 * the PriorityLevel and FlowStep pair. Every branch first shows the same dismiss LabeledIconButton
 * wired to onDismiss. Where a second LabeledButton appears, priority picks its target:
 * navigateToBank for low and medium, navigateToJalteRel for low with FlowStepFourth, and
 * navigateToReKyc for high. Row layouts weight their buttons equally, while Column layouts leave
 * them at natural width and centred. The composable keeps no state, so the caller decides what
 * each callback does.
 */
package app.kyc2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel

@Composable
fun BankStatusScreen(
    status: PriorityLevel,
    bankStatus: FlowStep,
    navigateToBank: () -> kotlin.Unit,
    onDismiss: () -> kotlin.Unit,
    navigateToJalteRel: () -> kotlin.Unit,
    navigateToReKyc: () -> kotlin.Unit,
    modifier: Modifier = Modifier
) {
    // The Box only applies the caller's modifier and pins whichever layout is chosen to the top
    // start corner. It draws nothing of its own.
    androidx.compose.foundation.layout.Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        when (status) {
            PriorityLevel.PriorityLow -> {
                // Under low priority, FlowStepFourth is the only step that stacks the buttons
                // vertically. Its second button goes to navigateToJalteRel instead of
                // navigateToBank.
                if (bankStatus is FlowStep.FlowStepFourth) {
                    androidx.compose.foundation.layout.Column(
                        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        app.banner.LabeledIconButton(
                            text = androidx.compose.ui.res.stringResource(2131951862),
                            onClick = onDismiss,
                            enabled = true
                        )
                        app.banner.LabeledButton(
                            text = androidx.compose.ui.res.stringResource(2131951861),
                            onClick = navigateToJalteRel,
                            enabled = true
                        )
                    }
                } else {
                    androidx.compose.foundation.layout.Row(
                        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1.0f) on both Row children splits the width left after the 8.dp
                        // gap evenly between them. Column children get no weight and size to their
                        // content.
                        app.banner.LabeledIconButton(
                            text = androidx.compose.ui.res.stringResource(2131951862),
                            onClick = onDismiss,
                            modifier = Modifier.weight(1.0f),
                            enabled = true
                        )
                        // FlowStepThird is the only step that swaps in the alternative label, and
                        // both labels still call navigateToBank. FlowStepFourth never reaches this
                        // row under low priority, so, for example, FlowStepThird shows the
                        // alternative label and every other step shows the default.
                        val label = if (bankStatus is FlowStep.FlowStepThird) {
                            androidx.compose.ui.res.stringResource(2131951910)
                        } else {
                            androidx.compose.ui.res.stringResource(2131951946)
                        }
                        app.banner.LabeledButton(
                            text = label,
                            onClick = navigateToBank,
                            modifier = Modifier.weight(1.0f),
                            enabled = true
                        )
                    }
                }
            }
            PriorityLevel.PriorityMedium -> {
                androidx.compose.foundation.layout.Row(
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    app.banner.LabeledIconButton(
                        text = androidx.compose.ui.res.stringResource(2131951862),
                        onClick = onDismiss,
                        modifier = Modifier.weight(1.0f),
                        enabled = true
                    )
                    // The label choice matches the low-priority row. The difference is that
                    // FlowStepFourth also lands here and gets the default label, because medium
                    // priority has no special case for it.
                    val label = if (bankStatus is FlowStep.FlowStepThird) {
                        androidx.compose.ui.res.stringResource(2131951910)
                    } else {
                        androidx.compose.ui.res.stringResource(2131951946)
                    }
                    app.banner.LabeledButton(
                        text = label,
                        onClick = navigateToBank,
                        modifier = Modifier.weight(1.0f),
                        enabled = true
                    )
                }
            }
            PriorityLevel.PriorityHigh -> {
                // High priority ignores bankStatus entirely. The buttons always stack, and the
                // second one leads to navigateToReKyc with a label that no other branch uses.
                androidx.compose.foundation.layout.Column(
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    app.banner.LabeledIconButton(
                        text = androidx.compose.ui.res.stringResource(2131951862),
                        onClick = onDismiss,
                        enabled = true
                    )
                    app.banner.LabeledButton(
                        text = androidx.compose.ui.res.stringResource(2131951909),
                        onClick = navigateToReKyc,
                        enabled = true
                    )
                }
            }
            else -> {
                // This covers any PriorityLevel besides the three named ones. It shows only the
                // weighted dismiss button in a Row, with no navigation button at all.
                androidx.compose.foundation.layout.Row(
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    app.banner.LabeledIconButton(
                        text = androidx.compose.ui.res.stringResource(2131951862),
                        onClick = onDismiss,
                        modifier = Modifier.weight(1.0f),
                        enabled = true
                    )
                }
            }
        }
    }
}
