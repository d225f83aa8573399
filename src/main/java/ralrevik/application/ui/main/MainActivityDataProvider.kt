package ralrevik.application.ui.main

import app.setup.AnalyticsPublisher
import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0

/**
 * The AnalyticsPublisher lookup runs only when invoked, not at construction.
 */
class MainActivityDataProvider(private val callbacks: ComponentCallbacks) : Function0<Any> {
    override fun invoke(): Any = gn.a_2.a(callbacks).a(null, AnalyticsPublisher::class, null)
}
