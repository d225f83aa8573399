/*
 * Shows a chart full screen with the system bars hidden, taking its URL and auth token from the
 * launching intent. Exit and rotate just close it. Buy and sell close it with an OK result that
 * tells the caller to open trading.
 */
package com.ralrevik.feature.future.chart

import android.os.Bundle
import androidx.activity.ComponentActivity
import feature.future.chart.HorizontalChartScreen
import androidx.activity.compose.setContent
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.theme.ThemeDefaults

class HorizontalChartActivity : ComponentActivity() {

    /**
     * Read on first use, so the intent must already be set, and a missing extra becomes an empty
     * string rather than null.
     */
    val chartUrl: String by lazy {
        intent.getStringExtra("HorizontalChartUrl").orEmpty()
    }

    /**
     * Read the same lazy way as chartUrl and passed unchanged to the chart screen.
     */
    val authToken: String by lazy {
        intent.getStringExtra("AuthToken").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContent, so the screen is laid out with the bars already hidden; a
        // swipe shows them only briefly.
        with(WindowInsetsControllerCompat(window, window.decorView)) {
            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        setContent {
            ThemeDefaults.ThemedContent {
                // Exit and rotate just finish the activity; buy and sell return GoToTrade=true.
                HorizontalChartScreen(
                    url = chartUrl,
                    onFullScreenExit = ::finish,
                    onRotate = ::finish,
                    onBuyLong = ::goToTrade,
                    onSellShort = ::goToTrade,
                    authToken = authToken,
                )
            }
        }
    }

    private fun goToTrade() {
        // putExtra returns the launching intent itself, so the result holds every original extra
        // plus GoToTrade.
        setResult(android.app.Activity.RESULT_OK, intent.putExtra("GoToTrade", true))
        finish()
    }
}
