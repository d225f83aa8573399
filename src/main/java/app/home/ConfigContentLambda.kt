package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.country.CountryFeatureData
import app.kyc2.FeedbackSheetContent

/**
 * kind picks the composable to restart: 0 runs OptionGroups and any other value runs
 * FeedbackSheetContent, with the captured arguments.
 */
class ConfigContentLambda(
    val config: CountryFeatureData,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Restarts the composable with its original arguments
        when (kind) {
            0 -> {
                OptionGroups(config, modifier)
            }
            else -> {
                FeedbackSheetContent(config, modifier)
            }
        }
    }
}
