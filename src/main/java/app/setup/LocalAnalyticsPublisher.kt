package app.setup

import androidx.compose.runtime.staticCompositionLocalOf

/** The screen tree's AnalyticsPublisher; hosts provide it around their content. */
val LocalAnalyticsPublisher = staticCompositionLocalOf<AnalyticsPublisher> {
    error("No AnalyticsPublisher provided")
}
