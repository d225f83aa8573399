// Plain stand-in for media3's internal (R8-renamed) Player listener and the value one of its calls takes (androidx.media3, not served here); only what the merged dispatcher cases call.
package androidx.media3.common

class o_2 {
    /** Player listener: each call does nothing unless overridden. */
    interface c_2 {
        fun W(value: Any?) {}
        fun M(value: Any?) {}
        fun a(value: x_2) {}
        fun g0(first: Any?, second: Any?) {}
        fun g() {}
    }
}

/** A value handed to the listener as it is. */
open class x_2
