/*
 * Keeps one stored composable that shows EmptyPlaceholder with a 16 dp start inset.
 */
package app.trade.ui2

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.persistent.RestartableLambda

object PaddedContentLambdas {
    @JvmField
    val paddedContentLambda: RestartableLambda = RestartableLambda(
        -1166832080,
        @Composable {
            // The four values run start, top, end, bottom, so only the start side is padded.
            EmptyPlaceholder(
                Modifier.padding(16.0f.dp, 0.0f.dp, 0.0f.dp, 0.0f.dp),
            )
        },
        false,
    )
}
