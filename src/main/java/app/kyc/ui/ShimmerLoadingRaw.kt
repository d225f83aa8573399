package app.kyc.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coin.composition.composeValue
import ui.shimmer.ShimmerState

/** ShimmerLoading in raw form (changed, defaults, composer, modifier, state); defaults bit 2 means Modifier. */
@JvmName("shimmerLoadingRaw")
fun ShimmerLoading(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, shimmerState: ShimmerState) =
    composeValue(composer) {
        ShimmerLoading(shimmerState, if (defaults and 2 != 0) Modifier else modifier ?: Modifier)
    }
