/*
 * Looks up the SocketManager from the Koin scope of the given callbacks each time it is invoked,
 * with no qualifier or parameters.
 */
package ralrevik.application.ui.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import kotlin.jvm.functions.Function0
import app.ui.callbacks.SocketManager

@OptIn(KoinInternalApi::class)
class MainActivityTrackerProvider(private val callbacks: ComponentCallbacks) : Function0<Any> {
    override fun invoke(): Any = callbacks.getKoinScope().get(SocketManager::class, null, null)
}
