// Plain stand-in for a library's internal (R8-renamed) consumer (not served here); only what the merged dispatcher cases call.
package z

fun interface d0_2 {
    fun accept(o: Any?)
}
