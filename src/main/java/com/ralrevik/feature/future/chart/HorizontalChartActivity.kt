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
     * Lazy so the intent is read after creation; missing extras become empty strings.
     */
    val chartTitle: String by lazy {
        intent.getStringExtra("title").orEmpty()
    }

    val chartSubtitle: String by lazy {
        intent.getStringExtra("subtitle").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // System bars are hidden before content is set.
        with(WindowInsetsControllerCompat(window, window.decorView)) {
            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        setContent {
            ThemeDefaults.ThemedContent {
                // Back and action both just finish the activity.
                HorizontalChartScreen(
                    title = chartTitle,
                    onBackClick = ::finish,
                    onActionClick = ::finish,
                    onDismissDialog = {

                    },
                    onToggleDialog = {

                    },
                    subtitle = chartSubtitle,
                )
            }
        }
    }
}
