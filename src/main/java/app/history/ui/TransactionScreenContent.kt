/*
 * Forwards every screen argument unchanged to TransactionScreenBody, giving callers a public entry
 * point with the same parameter list.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyListState
import ui.shimmer.ShimmerState
import app.transaction.filter.TransactionFilterState
import app.transaction.filter.TransactionFilters

@Composable
public fun TransactionScreenContent(
  uiState: TransactionState,
  onAmountVisibilityToggle: (Boolean) -> Unit,
  onRetry: () -> Unit,
  onNavigateUp: () -> Unit,
  onContactUs: () -> Unit,
  onFilterChange: (TransactionFilters?) -> Unit,
  navigateToAllPacks: () -> Unit,
  modifier: Modifier,
  contentPadding: LazyListState,
  navigator: ShimmerState,
  controller: TransactionFilterState,
) {
  // Nothing is remembered or derived here, so each recomposition passes the latest values straight
  // through. The parameter named contentPadding is a LazyListState and is forwarded as that state.
  // No padding is applied.
  TransactionScreenBody(
    uiState = uiState,
    onAmountVisibilityToggle = onAmountVisibilityToggle,
    onRetry = onRetry,
    onNavigateUp = onNavigateUp,
    onContactUs = onContactUs,
    onFilterChange = onFilterChange,
    navigateToAllPacks = navigateToAllPacks,
    modifier = modifier,
    contentPadding = contentPadding,
    navigator = navigator,
    controller = controller,
  )
}
