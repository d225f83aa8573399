package feature.future.chart

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.banner.ToolbarComposables
import app.icon.ColorPalette
import app.icon.Icon
import app.util2.PairInfoListenerRef
import app.util2.PairTitleContent
import com.ralrevik.feature.future.chart.HorizontalChartActivity
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FMasterState
import feature.future.FutureState
import future.listing.flow.PairUiState
import ui.content.ButtonRow
import webview.compose.WebViewState

/**
 * Chart title: back, then the button that opens the chart full screen (HorizontalChartActivity
 * with the pair's light chart URL and the auth token); its result comes back through launcher.
 */
@Composable
fun ChartTopBarTitle(
    launcher: ActivityResultLauncher<Intent>,
    context: Context,
    pairState: PairUiState,
    master: FMasterState,
    backNav: () -> Unit,
) {
    ToolbarComposables.showIconButton(Icon.Drawable(ColorPalette.iconBack), onClick = backNav)
    ToolbarComposables.showIconButton(Icon.Drawable(ColorPalette.mainChartIcon), onClick = {
        launcher.launch(
            Intent(context, HorizontalChartActivity::class.java)
                .putExtra("HorizontalChartUrl", pairState.selectedPair?.chatUrls?.lightUrl.orEmpty())
                .putExtra("AuthToken", master.authToken.orEmpty())
        )
    })
}

/** Chart actions: the pair name with its dropdown, which opens the pair picker. Nothing until a pair is loaded. */
@Composable
fun ChartTopBarActions(pairState: PairUiState, modifier: Modifier, futureState: FutureState, pairVm: FPairVM) {
    val pair = pairState.selectedPair ?: return
    PairTitleContent(modifier, { futureState.mainAction.setOnSelect(PairInfoListenerRef(pairVm)) }, pair)
}

/** Shown over the chart while the page loads. */
@Composable
fun BoxScope.ChartLoading() {
    CircularProgressIndicator(Modifier.align(Alignment.Center))
}

/** Shown when the page fails: the error text and a retry that reloads url without a token. */
@Composable
fun ChartError(webViewState: WebViewState, url: String) {
    ButtonRow(onClick = { webViewState.loadUrl(url, null) })
}
