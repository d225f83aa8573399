/*
 * Builds the declaration form as lazy list items: a loading placeholder, then fund, occupation and
 * income pickers, the politically exposed choice and the consent check. Every section gets the
 * same UI state, coroutine scope and callbacks held by the class.
 */
package declaration

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class IncomeFormLazyContent(
    val uiState: DeclarationUiState,
    val onFundSelect: (Any?) -> Unit,
    val scope: CoroutineScope,
    val onOccupationSelect: (Any?) -> Unit,
    val onIncomeSelect: (Any?) -> Unit,
    val onPoliticallyExposed: () -> Unit,
    val onNotPoliticallyExposed: () -> Unit,
    val state: SheetState,
    val onConsentCheck: (Any?) -> Unit
) : Function1<LazyListScope, Unit> {
    /**
     * Adds six items in a fixed order with null keys, so the list identifies each section by its
     * position. The first item reuses the shared placeholder lambda instead of creating a new one
     * on each call.
     */
    override fun invoke(invoke: LazyListScope) {
        invoke.item(null, content = ComposableSingletons.placeholderItem)
        invoke.item(null) { FundSelectContent(uiState, onFundSelect, scope) }
        invoke.item(null) { OccupationSelectContent(uiState, onOccupationSelect, scope) }
        invoke.item(null) { IncomeSelectContent(uiState, onIncomeSelect, scope) }
        invoke.item(
            null
        ) {
            PoliticallyExposedContent(
                uiState,
                onPoliticallyExposed,
                onNotPoliticallyExposed,
                scope,
                state
            )
        }
        invoke.item(null) { ConsentCheckContent(uiState, onConsentCheck) }
    }
}
