/*
 * Wraps six different composables behind one Function2<Composer, Int, Unit> that Compose can call
 * again. caseId picks the target. The stored modifier, the two untyped arguments first and second,
 * and flag are passed to it, with first and second cast to the target's parameter types at invoke
 * time. A wrong pairing of caseId and argument types throws ClassCastException only when invoke
 * runs. The secondary constructors fix caseId at 2 or 4 and put the arguments into the slots those
 * branches read.
 */
package app.ui.transaction

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coin.composition.composeValue
import banner.LabeledCheckbox
import kyc.detail.KycStatus
import home.TitledIconList
import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel
import security.ResultSheetContent
import status.KycStatusSection
import steps.ProofOption
import ui2.Marker

class ComposeLambda(
    val changed: Int,
    val defaults: Int,
    // Selects which composable this callback re-invokes.
    val caseId: Int,
    val modifier: Modifier?,
    val first: Any,
    val second: Any,
    val flag: Boolean
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the caseId 2 (TitledIconList) callback, storing title as first and reasons as second.
     */
    constructor(
        changed: Int,
        defaults: Int,
        modifier: Modifier?,
        title: String,
        reasons: List<*>,
        flag: Boolean
    ) : this(changed, defaults, 2, modifier, title, reasons, flag)

    /**
     * Builds the caseId 4 callback; onConfirm goes into first and onCancel into second, matching
     * how branch 4 reads them back even though the parameter order is reversed.
     */
    constructor(
        modifier: Modifier?,
        flag: Boolean,
        onCancel: () -> Unit,
        onConfirm: () -> Unit,
        changed: Int,
        defaults: Int
    ) : this(changed, defaults, 4, modifier, onConfirm, onCancel, flag)

    override fun invoke(composer: Composer, force: Int) {
        composeValue(composer) {
            // Every branch replaces a null modifier with the empty Modifier, so callers may leave
            // it unset.
            when (caseId) {
                0 -> {
                    FundTransferBottomBar(
                        progressState = first as Marker,
                        isLocked = flag,
                        onFundTransferClick = second as () -> Unit,
                        modifier = modifier ?: Modifier
                    )
                }

                1 -> {
                    KycStatusSection(
                        first as PriorityLevel,
                        flag,
                        second as FlowStep,
                        modifier ?: Modifier
                    )
                }

                2 -> {
                    TitledIconList(
                        modifier = modifier ?: Modifier,
                        title = first as String,
                        reasons = second as List<*>,
                        isEnabled = flag
                    )
                }

                3 -> {
                    ProofOption(
                        modifier = modifier ?: Modifier,
                        status = first as KycStatus,
                        stepTitle = second as String,
                        isSelected = flag
                    )
                }

                4 -> {
                    ResultSheetContent(
                        modifier = modifier ?: Modifier,
                        onCancel = second as () -> Unit,
                        onConfirm = first as () -> Unit,
                        isSelected = flag
                    )
                }

                else -> {
                    // Any caseId other than 0–4, for example 5 or -1, lands here and needs first
                    // to be a String and second a (Boolean) -> Unit.
                    LabeledCheckbox(
                        text = first as String,
                        checked = flag,
                        onCheckedChange = second as (Boolean) -> Unit,
                        modifier = modifier ?: Modifier
                    )
                }
            }
        }
    }
}
