package buysell2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.banner.spacerWidth

class SpacerItem(private val viewModel: BuySellScreenState) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if (!(changed and 0x11 != 16 || !composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            // Validation counts as enabled only when strictly true; null selects 300.
            val value = if (viewModel.isValidationEnabled.value == true) 180 else 300
            spacerWidth(value, composer, 0)
        }
    }
}
