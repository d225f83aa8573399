/*
 * Packs the arguments of one of two composable calls into one Function2<Composer, Int, Unit>, so
 * the call can be replayed later with a fresh Composer. Each secondary constructor fixes kind and
 * writes its arguments into shared, loosely typed slots. invoke casts those slots back and hands
 * them to a private restart function, which runs the source-form composable inside
 * restartComposable. Slots must be read in the same positions they were written for each kind,
 * since the casts only fail at run time. The file-level suppression lets the file call runtime
 * members that visibility rules would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package cyravio.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.crypto.model.PackFilterData
import app.durations.ProfitChartSection
import com.ralrevik.cyravio.model.PackChartData
import ui2.Marker

// Restart lambda shared by two composables: kind 0 recomposes the pack detail container,
// any other kind recomposes the chart section.
class ChartContentLambda private constructor(
    val kind: Int,
    val stateOrProgress: Any?,
    val chartStateOrData: Any?,
    val screenStateOrDurations: Any?,
    val onChartRetryOrSelectedDuration: Any?,
    val onMyPackOrChartDrag: Function<Unit>,
    val onDurationChange: (PackFilterData.Filter) -> Unit,
    val onRetry: () -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Container form. onRetry is declared fourth but is stored last among the callbacks, after the
     * duration callback. onChartRetry goes to the fourth slot and onMyPackClick to
     * onMyPackOrChartDrag, and invoke reads them back in that same arrangement.
     */
    constructor(
        uiState: PackDetailState,
        chartUiState: ChartState,
        screenState: DetailScreenStates,
        onRetry: () -> Unit,
        onChartRetry: () -> Unit,
        onMyPackClick: () -> Unit,
        onChartDurationChange: (PackFilterData.Filter) -> Unit,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
    ) : this(
        0,
        uiState,
        chartUiState,
        screenState,
        onChartRetry,
        onMyPackClick,
        onChartDurationChange,
        onRetry,
        modifier,
        changed,
        defaults,
    )

    /**
     * Chart-section form: onChartDrag is stored ahead of onDurationChange although it is declared
     * after it. onMyPackOrChartDrag is typed Function<Unit> so it can hold both the no-argument
     * and the Boolean callback. A null selectedDuration passes the nullable cast in invoke.
     */
    constructor(
        progressState: Marker,
        chartData: PackChartData?,
        durationList: List<PackFilterData.Filter>,
        selectedDuration: PackFilterData.Filter?,
        onDurationChange: (PackFilterData.Filter) -> Unit,
        onChartDrag: (Boolean) -> Unit,
        onRetry: () -> Unit,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
    ) : this(
        1,
        progressState,
        chartData,
        durationList,
        selectedDuration,
        onChartDrag,
        onDurationChange,
        onRetry,
        modifier,
        changed,
        defaults,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The constructors are private and set only 0 or 1, so in practice the else branch means
        // kind 1.
        when (kind) {
            // The lowest bit of the stored flags is set before passing them through
            // updateChangedFlags (6 becomes 7), which marks the replay as a forced recomposition.
            // The changed argument of invoke itself is not forwarded.
            0 -> PackDetailContainer(
                stateOrProgress as PackDetailState,
                chartStateOrData as ChartState,
                screenStateOrDurations as DetailScreenStates,
                onRetry,
                onChartRetryOrSelectedDuration as () -> Unit,
                onMyPackOrChartDrag as () -> Unit,
                onDurationChange,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            else -> ProfitChartSection(
                stateOrProgress as Marker,
                chartStateOrData as PackChartData?,
                screenStateOrDurations as List<PackFilterData.Filter>,
                onChartRetryOrSelectedDuration as PackFilterData.Filter?,
                onDurationChange,
                onMyPackOrChartDrag as (Boolean) -> Unit,
                onRetry,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
        }
    }
}

// Restart forms of the two composables, calling them in source form with their own parameters.
// Kind 0 restarts the container's body, PackDetailContent (detail/PackDetailContainer.kt): its retry is
// reloadDetail, its chart retry reloadChart and its my-pack click navigateToOrderDetail.
private fun PackDetailContainer(
    uiState: PackDetailState, chartUiState: ChartState, screenState: DetailScreenStates, onRetry: () -> Unit,
    onChartRetry: () -> Unit, onMyPackClick: () -> Unit, onChartDurationChange: (PackFilterData.Filter) -> Unit,
    modifier: Modifier, composer: Composer, changed: Int, defaults: Int,
) = app.crypto.ui.restartComposable(composer, changed) {
    // The Composer and flags go to restartComposable, not to this eight-argument call.
    PackDetailContent(uiState, chartUiState, screenState, onRetry, onChartRetry, onMyPackClick, onChartDurationChange, modifier)
}

/**
 * This has the same name as the imported chart composable but eleven parameters. Argument count
 * therefore decides the overload: invoke reaches this one, and the call inside reaches the
 * imported eight-parameter one rather than recursing.
 */
private fun ProfitChartSection(
    progressState: Marker, data: PackChartData?, durationList: List<PackFilterData.Filter>, selected: PackFilterData.Filter?,
    onDurationChange: (PackFilterData.Filter) -> Unit, onChartDrag: (Boolean) -> Unit, onRetry: () -> Unit,
    modifier: Modifier, composer: Composer, changed: Int, defaults: Int,
) = app.crypto.ui.restartComposable(composer, changed) {
    ProfitChartSection(progressState, data, durationList, selected, onDurationChange, onChartDrag, onRetry, modifier)
}
