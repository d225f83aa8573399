// Plain stand-in for a library's internal (R8-renamed) one-step function (not served here); only what the merged dispatcher cases call.
package L

class b_2 {
    fun interface a_2 {
        fun apply(o1: Any?): Any?
    }
}
