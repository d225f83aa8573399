package ralrevik.application.ui.main

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import app.ui.callbacks.SocketManager

/**
 * The SocketManager lookup runs only when invoked, not at construction.
 */
class MainActivityTrackerProvider(private val callbacks: ComponentCallbacks) : Function0<Any> {
    override fun invoke(): Any = gn.a_2.a(callbacks).a(null, SocketManager::class, null)
}
