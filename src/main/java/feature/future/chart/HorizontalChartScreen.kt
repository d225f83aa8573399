/*
 * Lays out a landscape chart screen: a web view showing the page at url fills the left side, and a
 * narrow column of round controls sits on the right behind a one-pixel-wide divider. The single
 * webViewState is loaded by the effect, and the error retry and refresh control reload that same
 * state. Exit, rotate, buy and sell taps go straight to the caller's callbacks, so the screen
 * keeps no state of its own beyond the web view state.
 */
package feature.future.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CloseFullscreen
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.ScreenRotation
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.content.ButtonRow
import app.theme2.ThemeAccessors
import app.banner.LabeledButton
import app.banner.LabeledIconButton
import webview.compose.WebViewWithCallbacks
import webview.compose.WebViewState
import webview.compose.rememberWebViewState

/**
 * A caller can pass its own webViewState to keep or control the page. Otherwise a remembered
 * default is created, which lasts as long as this composable stays in the composition.
 */
@Composable
fun HorizontalChartScreen(
    url: String,
    onFullScreenExit: () -> Unit,
    onRotate: () -> Unit,
    onBuyLong: () -> Unit,
    onSellShort: () -> Unit,
    authToken: String,
    modifier: Modifier = Modifier,
    webViewState: WebViewState =
        rememberWebViewState("tradingview", null)
) {
    // Load the chart, passing the auth token only when one is set
    LaunchedEffect(url) {
        // The effect is keyed only on url, so it reruns when url changes. A new authToken with the
        // same url does not trigger a reload.
        if (authToken.isBlank()) {
            // A blank token, such as "" or "   ", takes this path, so the page loads without any
            // token.
            webViewState.loadUrl(url, null)
        } else {
            webViewState.loadUrlWithToken(url, authToken)
        }
    }

    // Aligning children to the top keeps the control column pinned to the top edge when the web
    // view is taller than the column.
    Row(
        modifier = modifier.background(ThemeAccessors.getColors().background.primary),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f, true) gives the web view all the width left after the divider and the control
        // column are measured. While loading, nothing is drawn over it. On error, a single button
        // is shown that reloads url with no token.
        WebViewWithCallbacks(
            state = webViewState,
            modifier = Modifier.weight(1f, true),
            onLoading = {},
            onError = {
                ButtonRow(
                    text = stringResource(R.string.fullscreen_exit),
                    onClick = { webViewState.loadUrl(url, null) },
                    enabled = true
                )
            },
        )

        // Vertical divider between the chart and the side controls
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .background(ThemeAccessors.getColors().border.secondary)
        )

        // IntrinsicSize.Min makes the column as narrow as its widest minimum child. That width
        // then sets the diameter of each fillMaxWidth circle.
        Column(
            modifier = Modifier
                .padding(12.dp)
                .width(IntrinsicSize.Min),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The order of the modifiers matters. The first padding leaves a margin outside the
            // tap area, and clip comes before clickable so taps and ripples stay inside the
            // circle. The last padding insets the icon from the circle's edge.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .background(ThemeAccessors.getColors().surface.secondary)
                    .clickable { onFullScreenExit() }
                    .padding(4.dp)
            ) {
                Icon(
                    imageVector = Icons.Rounded.CloseFullscreen,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = ThemeAccessors.getColors().content.primary
                )
            }

            // Built the same way as the exit circle, but a tap calls onRotate instead.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .background(ThemeAccessors.getColors().surface.secondary)
                    .clickable { onRotate() }
                    .padding(4.dp)
            ) {
                Icon(
                    imageVector = Icons.Rounded.ScreenRotation,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = ThemeAccessors.getColors().content.primary
                )
            }

            // This spacer and the one below share the leftover height equally. That places the
            // refresh circle midway between the top controls and the buy and sell buttons.
            Spacer(Modifier.weight(1f))

            // The refresh control calls the same token-free loadUrl(url, null) as the error retry.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .background(ThemeAccessors.getColors().surface.secondary)
                    .clickable { webViewState.loadUrl(url, null) }
                    .padding(4.dp)
            ) {
                Icon(
                    imageVector = Icons.Rounded.Refresh,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = ThemeAccessors.getColors().content.primary
                )
            }

            Spacer(Modifier.weight(1f))

            // The buy and sell buttons sit at the bottom of the column, below the second spacer.
            LabeledButton(
                "B",
                onBuyLong
            )
            // Unlike the buy button, this one passes isSell = true along with its callback.
            LabeledIconButton(
                "S",
                onSellShort,
                isSell = true
            )
        }
    }
}
