// Plain stand-in for a library's internal (R8-renamed) fallback taking a type and a value (not served here); only what the merged dispatcher cases call.
package wo

fun interface h_2 {
    fun i(cls: Class<*>?, o: Any?)
}
