package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coin.composition.composeValue
import ui.shimmer.ShimmerState

// The dialog shimmers in raw form (changed, defaults, composer, modifier, state), for the list item
// lambdas that pass the composer by hand. Defaults bit 2 (or a null modifier) means Modifier.

private fun modifierOf(defaults: Int, modifier: Modifier?): Modifier =
    if (defaults and 2 != 0) Modifier else modifier ?: Modifier

@JvmName("shimmerPlaceholderRaw")
fun ShimmerPlaceholder(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, shimmerState: ShimmerState) =
    composeValue(composer) { ShimmerPlaceholder(shimmerState, modifierOf(defaults, modifier)) }

@JvmName("dropdownFieldShimmerRaw")
fun DropdownFieldShimmer(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, shimmerState: ShimmerState) =
    composeValue(composer) { DropdownFieldShimmer(shimmerState, modifierOf(defaults, modifier)) }

@JvmName("shimmerLoadingContentRaw")
fun ShimmerLoadingContent(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, shimmerState: ShimmerState) =
    composeValue(composer) { ShimmerLoadingContent(shimmerState, modifierOf(defaults, modifier)) }
