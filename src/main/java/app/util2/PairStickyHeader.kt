/*
 * Renders a lazy-list sticky-header item that shows the transaction screen container at the full
 * height of an enclosing BoxWithConstraints. The box scope and the density are captured when the
 * object is built. The LazyItemScope passed to invoke is not read.
 */
package app.util2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FutureMasterViewModel
import feature.future.wallet.FWalletViewModel
import transactions.TransactionHistoryViewModel
import transactions.TransactionScreenContainer

class PairStickyHeader(
    val density: Density,
    val transactionVm: TransactionHistoryViewModel,
    val masterVm: FutureMasterViewModel,
    val pairVm: FPairVM,
    val walletVM: FWalletViewModel,
    val navToTransaction: () -> Unit,
    val boxConstraints: BoxWithConstraintsScope,
) {

    /**
     * Height example: a maxHeight of 2400 px at density 3 becomes 800 dp.
     */
    @Composable
    operator fun invoke(
        stickyHeaderScope: LazyItemScope,
    ) {
        // The header is as tall as the surrounding box allows
        val height = density.run { boxConstraints.constraints.maxHeight.toDp() }
        // The computed height is applied as a fixed height on the container, and navToTransaction
        // is passed through unchanged.
        TransactionScreenContainer(
            transactionVm,
            masterVm,
            pairVm,
            walletVM,
            false,
            navToTransaction,
            Modifier.height(height),
        )
    }

}
