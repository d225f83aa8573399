// Plain stand-in for CameraX's internal core.impl pieces (deferrable surface, capture config builder, live-data observable, camera state, capture callback, session-processor surface) under their shrunk names (not served here); only what the merged dispatcher cases call.
package androidx.camera.core.impl

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicBoolean

/** A deferrable surface: completers are set under the lock [a]. */
open class M_2 {
    @JvmField val a = Any()
    @JvmField var d: CallbackToFutureAdapter.Completer<Any?>? = null
    @JvmField var f: CallbackToFutureAdapter.Completer<Any?>? = null
}

object CameraResourceRegistry {
    @JvmField val activeItems: MutableSet<M_2> = HashSet()
}

/** A capture config. */
class I_2 {
    class a_2 {
        @JvmField val callbacks: MutableList<Any?> = ArrayList()

        fun b(callback: Any?) { callbacks.add(callback) }
    }
}

/** A live-data observable: observers are added to [a]. */
class f0_2 {
    class a_2(@JvmField val a: AtomicBoolean, @JvmField val b: Any?)

    class b_2(@JvmField val a: Any?, @JvmField val b: Throwable?)

    class c_2 {
        @JvmField val observers: MutableList<a_2> = ArrayList()

        fun j(observer: a_2) { observers.add(observer) }
    }

    @JvmField val a = c_2()
}

/** The camera's internal state. */
class C_2 {
    enum class a_2 { PENDING_OPEN, OPENING, OPEN, CONFIGURED, CLOSING, CLOSED, RELEASING, RELEASED }
}

/** A camera capture callback. */
abstract class k_2 {
    /** Told that a capture completed with [result]. */
    open fun c(result: m_2) {}
}

/** A capture result. */
open class m_2

/** A surface owned by a session processor. */
open class w0_2 : M_2()

/** An options bundle. */
class l0_2(@JvmField val options: Any?) {
    companion object {
        @JvmStatic
        fun K(config: Any?): l0_2 = l0_2(config)
    }
}
