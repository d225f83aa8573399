package locals

import androidx.compose.runtime.staticCompositionLocalOf
import app.setup.AnalyticsPublisher

/** The analytics publisher for composables; by default the app's (Koin) instance. */
val LocalAnalytics = staticCompositionLocalOf<AnalyticsPublisher> { AnalyticsPublisher.PublisherHolder.instance.value }
