package app.daterange

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coin.composition.composeValue

// DateRangeSheet in raw form (its arguments, composer, changed, defaults), for the restart lambda
// that passes the composer by hand. Defaults bit 8 means Modifier, bit 16 enabled.
fun DateRangeSheet(
    onBackPress: () -> Unit, item: DateRangeItem?, onSelect: (DateRangeItem?) -> Unit, modifier: Modifier, enabled: Boolean,
    composer: Composer, changed: Int, defaults: Int,
) = composeValue(composer) {
    DateRangeSheet(
        onBackPress, item, onSelect,
        if (defaults and 8 != 0) Modifier else modifier,
        defaults and 16 != 0 || enabled,
    )
}
