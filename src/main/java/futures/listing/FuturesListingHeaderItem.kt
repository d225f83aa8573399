/*
 * Renders the listing's header as a lazy-list item: a ProceedCard with 4 dp bottom padding that
 * calls the constructor's onClick when tapped.
 */
package futures.listing

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import app.kyc.ui4.ProceedCard
import androidx.compose.runtime.Composable

class FuturesListingHeaderItem(
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
            val modifier = Modifier.padding(0.0f.dp, 0.0f.dp, 0.0f.dp, 4.0f.dp)
            ProceedCard(onClick, modifier)
    }
}
