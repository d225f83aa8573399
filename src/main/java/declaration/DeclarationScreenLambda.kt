/*
 * Packs every argument of DeclarationScreen into an object that can be invoked with a Composer and
 * an Int, so the screen can be called again later with the same inputs. invoke rebuilds the call
 * as a composable lambda and runs it against the supplied Composer. The file-level suppression
 * lets this code reach the Compose runtime's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package declaration

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import ui.shimmer.ShimmerState

internal class DeclarationScreenLambda(
    private val uiState: DeclarationUiState,
    private val onConsentCheck: (Boolean) -> Unit,
    private val navigateBack: () -> Unit,
    private val onPoliticallyExposed: () -> Unit,
    private val onNotPoliticallyExposed: () -> Unit,
    private val onIncomeSelect: (SheetDataType) -> Unit,
    private val onFundSelect: (SheetDataType) -> Unit,
    private val onOccupationSelect: (SheetDataType) -> Unit,
    private val onSubmit: () -> Unit,
    private val navigateToDetail: () -> Unit,
    private val navigateToKyc: () -> Unit,
    private val listState: LazyListState,
    private val isEnabled: Boolean,
    private val modifier: Modifier,
    private val snackbarState: SheetState,
    private val dialogState: SheetState,
    private val modalState: SheetState,
    private val scrollState: SheetState,
    private val scope: CoroutineScope,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        unusedChanged: Int,
    ) {
        // The lambda only captures the stored fields. The Int passed to invoke is ignored, and the
        // stored changed flags are used instead.
        val content: @Composable () -> Unit = {
        DeclarationScreen(
            uiState,
            onConsentCheck,
            navigateBack,
            onPoliticallyExposed,
            onNotPoliticallyExposed,
            onIncomeSelect,
            onFundSelect,
            onOccupationSelect,
            onSubmit,
            navigateToDetail,
            navigateToKyc,
            listState,
            isEnabled,
            modifier,
            snackbarState,
            dialogState,
            modalState,
            scrollState,
            scope,
        )
        }
        // A composable lambda runs as a function of a Composer and a changed-flags Int, which this
        // cast relies on. changed or 1 sets the lowest flag bit before updateChangedFlags adjusts
        // the value.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
    }
}
