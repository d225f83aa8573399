package app.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.country.CountryFeatureData
import app.kyc2.DEFAULT_FLAGS
import app.kyc2.FeedbackSheetContent

/**
 * kind picks the composable to restart: 0 runs OptionGroups and any other value runs
 * FeedbackSheetContent. The incoming changed argument is ignored in favour of the captured flags.
 */
class ConfigContentLambda(
    val config: CountryFeatureData,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Restarts the composable with its original arguments and the forced-recompose flag
        when (kind) {
            0 -> {
                OptionGroups(config, modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            }
            else -> {
                DEFAULT_FLAGS
                FeedbackSheetContent(config, modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            }
        }
    }
}
