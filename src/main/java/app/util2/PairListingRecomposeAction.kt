/*
 * Re-runs FPairDetailContent with arguments captured at construction, as a plain (Composer, Int)
 * -> Unit of the shape the Compose runtime takes for restarting a composable. The file-level
 * suppression lets this code call updateChangedFlags, which the Compose runtime does not expose
 * publicly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FutureMasterViewModel
import feature.future.wallet.FWalletViewModel
import app.nav.NavAction
import transactions.TransactionHistoryViewModel

class PairListingRecomposeAction(
    val pairId: String,
    val transactionVm: TransactionHistoryViewModel,
    val walletVM: FWalletViewModel,
    val masterVm: FutureMasterViewModel,
    val pairVm: FPairVM,
    val onFavClick: () -> Unit,
    val onPairChange: () -> Unit,
    val handleNav: (NavAction?) -> Unit,
    val screenState: FPairDetailScreenState,
    val modifier: Modifier,
    val changed: Int,
    val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changedValue: Int
    ) {
        val body: @Composable () -> Unit = { FPairDetailContent(
            pairId,
            transactionVm,
            walletVM,
            masterVm,
            pairVm,
            onFavClick,
            onPairChange,
            handleNav,
            screenState,
            modifier,
        ) }
        // The composable lambda is cast so it can be called directly with an explicit composer.
        // Or-ing 0b1 into the changed flags sets their lowest bit, which Compose reads as a
        // request to run the body instead of skipping it.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 0b1))
    }

}
