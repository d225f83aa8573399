/*
 * Supplies placeholder content for a box scope. An outer box fills all available space and holds
 * one inner box with the shimmer effect. Because padding comes before fillMaxWidth, the inner box
 * spans the parent's width minus 64 dp.
 */
package app.kyc.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import ui.shimmer.shimmer

// Content for a WebViewContainer: a full-size box holding a padded shimmering box
val webViewContainer: @Composable BoxScope.() -> Unit = {
  Box(modifier = Modifier.fillMaxSize()) {
    Box(
      modifier = Modifier
        .padding(32.dp)
        .fillMaxWidth()
        .shimmer()
    )
  }
}
