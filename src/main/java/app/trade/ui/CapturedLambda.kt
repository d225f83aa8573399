/*
 * Packs the arguments of one of two composable calls into an object so that invoke can replay the
 * call later. Each public constructor fixes kind and fills only the fields its own branch reads,
 * leaving the rest null. invoke switches on kind, unwraps those fields and forwards them. onAction
 * is stored untyped and cast back to the callback type of the chosen branch.
 */
package app.trade.ui

import account.data.PairData
import account.data.OpenOrderData
import app.core.Outcome
import app.ui.dialog.DropdownField
import androidx.compose.material3.SheetState
import app.ui2.FilterItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

// Restarts either the open-orders content (kind 0) or the dropdown field (kind 1)
class CapturedLambda private constructor(
    private val kind: Int,
    private val key: String,
    private val map: Map<String, PairData>?,
    private val data: Outcome<String, List<OpenOrderData>>?,
    private val onRetry: (() -> Unit)?,
    private val onAction: Any,
    private val onCancelOrder: ((String, String) -> Unit)?,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val listState: LazyListState?,
    private val placeholder: String?,
    private val selectedItem: FilterItem?,
    private val items: List<FilterItem>?,
    private val state: SheetState?,
    private val scope: CoroutineScope?,
    private val flags: Int,
    private val changed: Int,
) {

    /**
     * Kind 0: key carries the id of the pair being cancelled and enabled is passed on as
     * isLoggedIn. Placeholder, selection, items, sheet state and scope stay null.
     */
    constructor(
        cancelPairId: String,
        pairInfoMap: Map<String, PairData>,
        data: Outcome<String, List<OpenOrderData>>,
        onRetry: () -> Unit,
        onTpSl: (OpenOrderData?) -> Unit,
        onCancelOrder: (String, String) -> Unit,
        enabled: Boolean,
        modifier: Modifier,
        listState: LazyListState?,
        flags: Int,
        changed: Int,
    ) : this(
        0, cancelPairId, pairInfoMap, data, onRetry, onTpSl, onCancelOrder, modifier, enabled, listState,
        null, null, null, null, null, flags, changed
    )

    /**
     * Kind 1: key carries the hint, while map, data, onRetry and onCancelOrder stay null, so only
     * the dropdown branch can run for an object built here.
     */
    constructor(
        hint: String,
        placeholder: String,
        selectedItem: FilterItem?,
        onItemSelect: (FilterItem) -> Unit,
        items: List<FilterItem>,
        modifier: Modifier,
        enabled: Boolean,
        state: SheetState?,
        scope: CoroutineScope?,
        flags: Int,
        changed: Int,
    ) : this(
        1, hint, null, null, null, onItemSelect, null, modifier, enabled, null,
        placeholder, selectedItem, items, state, scope, flags, changed
    )

    /**
     * A null list state, sheet state or scope takes the composable's own default; flags and
     * changed are not read.
     */
    @Composable
    operator fun invoke() {
        // Any kind other than 0 falls to the dropdown branch, so the !! unwraps below hold only
        // because each constructor sets the fields that its own kind reads.
        when (kind) {
            // onAction is cast back to the type this constructor took it as, (OpenOrderData?) ->
            // Unit.
            0 -> OpenOrdersContent(
                cancelPairId = key,
                pairInfoMap = map!!,
                data = data!!,
                onRetry = onRetry!!,
                onTpSl = onAction as (OpenOrderData?) -> Unit,
                onCancelOrder = onCancelOrder!!,
                isLoggedIn = enabled,
                modifier = modifier,
                listState = listState ?: rememberLazyListState(),
            )

            else -> DropdownField(
                hint = key,
                placeholder = placeholder!!,
                selected = selectedItem,
                onItemSelect = onAction as (FilterItem) -> Unit,
                items = items!!,
                modifier = modifier,
                enabled = enabled,
                sheetState = state ?: rememberModalBottomSheetState(skipPartiallyExpanded = true),
                scope = scope ?: rememberCoroutineScope(),
            )
        }
    }
}
