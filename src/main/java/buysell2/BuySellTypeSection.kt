/*
 * Renders the account-type section as a lazy-list item. It reads the current order type from the
 * screen state and routes type changes through TypeChangeRef, which runs the change in the state's
 * coroutine scope.
 */
package buysell2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import trade.ui.accountTypeSection

class BuySellTypeSection(
    viewModel: BuySellScreenState,
    onClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    private val viewModel: BuySellScreenState = viewModel
    private val onClick: () -> Unit = onClick

    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        accountTypeSection(
            accountType = viewModel.getOrderType(),
            onTypeChange = TypeChangeRef(viewModel),
            onClick = onClick,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}
