// Plain stand-in for a library's internal (R8-renamed) future that keeps its completer (not served here); only what the merged dispatcher cases call.
package J

class w_2 {
    class a_2 {
        @JvmField
        var p: Any? = null
    }
}
