package futures.listing

import a0.LazyItemScope
import androidx.compose.ui.Modifier
import app.kyc.ui4.ProceedScreen
import q0.Composer

class FuturesListingHeaderItem(
    private val onClick: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.j()) {
            composer.E()
        } else {
            val modifier = androidx.compose.foundation.layout.e_2.j(Modifier, 0.0f, 0.0f, 0.0f, 4.0f, 7)
            ProceedScreen.ProceedCard(onClick, modifier, composer, 48, 0)
        }
    }
}
