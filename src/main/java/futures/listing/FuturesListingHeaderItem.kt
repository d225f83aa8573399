package futures.listing

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import a0.LazyItemScope
import androidx.compose.ui.Modifier
import app.kyc.ui4.ProceedScreen
import q0.Composer

class FuturesListingHeaderItem(
    private val onClick: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(0.0f.dp, 0.0f.dp, 0.0f.dp, 4.0f.dp)
            ProceedScreen.ProceedCard(onClick, modifier, composer, 48, 0)
        }
    }
}
