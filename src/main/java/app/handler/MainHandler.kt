package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {

  const val ZERO = 0

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Runs on first access to MainHandler; any failure while building the dispatcher is discarded.
     */
    init {
        // The main-thread dispatcher is created eagerly; the result is not kept.
        runCatching { HandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // Prefer an asynchronous Handler when the platform provides one.
        if (Build.VERSION.SDK_INT >= 28) {
            // Looked up reflectively, so on API 28+ a missing method throws instead of reaching
            // the fallbacks below.
            val createAsync = Handler::class.java.getDeclaredMethod(
                "createAsync", Looper::class.java
            )
            return createAsync.invoke(null, looper) as Handler
        }

        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
            // Third argument true requests an asynchronous handler; the null means no
            // Handler.Callback.
            return constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
        }
        return Handler(looper)
    }

}
