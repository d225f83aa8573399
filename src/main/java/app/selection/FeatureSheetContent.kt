package app.selection

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Bottom sheet content that shows [LoaderSheet] for the given text.
 */
class FeatureSheetContent(private val featureName: String) : @Composable (ColumnScope) -> Unit {
    /**
     * Instances can be passed wherever ColumnScope content lambdas are expected.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The loader sheet is the shared FeatureSheetContent message layout.
        FeatureSheetContent(message = featureName)
    }
}
