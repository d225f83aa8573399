/*
 * Holds the loading and error content shown in the chart WebView's box, kept as object-level
 * values so each is created once and reused.
 */
package app.report

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import ui.shimmer.shimmer
import app.theme.LocalAppTheme

// Loading placeholder and error content for the chart WebView container
internal object ChartSingletons {

    val webViewLambda: @Composable BoxScope.() -> Unit =
        {
            Box(modifier = Modifier.fillMaxSize()) {
                // The loading view is an 8 dp inset, full-width strip filled with the theme's
                // placeholder color and animated by the shimmer modifier.
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                        .background(LocalAppTheme.current.colors.placeholder).shimmer()
                )
            }
        }

    /**
     * Any load error shows the fixed text Error in the WebView's box scope.
     */
    val errorLambda: @Composable BoxScope.() -> Unit = {
        Text("Error")
    }
}
