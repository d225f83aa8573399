/*
 * Holds every argument of a KycScreenContainer call and replays that call when invoked with a
 * Composer, letting Compose re-run the container with the same inputs. The incoming changedFlags
 * is not forwarded; the stored flag words are used instead.
 */
package kyc.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class KycScreenContent(
    private val uiState: KycUiState,
    private val showLoader: Boolean,
    private val navigateUp: () -> Unit,
    private val onRetry: () -> Unit,
    private val navigateToSupport: () -> Unit,
    private val navigateToDeclaration: (Int, Int) -> Unit,
    private val launchHvKyc: (ModuleInfo) -> Unit,
    private val onKycFlowChange: (ModuleInfo) -> Unit,
    private val navigateToDetail: (ModuleInfo) -> Unit,
    private val modifier: Modifier,
    private val callbacks: KycScreenState,
    private val flags: Int,
    private val changed: Int,
    private val changedTwo: Int
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, changedFlags: Int) {
        // The first flag word gets its lowest bit set before both it and the second word pass
        // through updateChangedFlags; the third is forwarded unchanged.
        KycScreenContainer(
            uiState,
            showLoader,
            navigateUp,
            onRetry,
            navigateToSupport,
            navigateToDeclaration,
            launchHvKyc,
            onKycFlowChange,
            navigateToDetail,
            modifier,
            callbacks,
            composer,
            updateChangedFlags(flags or 1),
            updateChangedFlags(changed),
            changedTwo
        )
    }
}
