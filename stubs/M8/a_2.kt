// Plain stand-in for a library's internal (R8-renamed) producer of a value (not served here); only what the merged dispatcher cases call.
package M8

fun interface a_2 {
    fun q(): Any?
}
