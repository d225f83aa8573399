/*
 * Looks up the AnalyticsPublisher from the Koin scope of the given callbacks each time it is
 * invoked, with no qualifier or parameters.
 */
package ralrevik.application.ui.main

import app.setup.AnalyticsPublisher
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import kotlin.jvm.functions.Function0

@OptIn(KoinInternalApi::class)
class MainActivityDataProvider(private val callbacks: ComponentCallbacks) : Function0<Any> {
    override fun invoke(): Any = callbacks.getKoinScope().get(AnalyticsPublisher::class, null, null)
}
