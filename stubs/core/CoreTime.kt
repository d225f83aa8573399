// Plain stand-in for MoEngage's internal time utility (not served here); only what the merged dispatcher cases call.
package core

object CoreTime {
    fun now(): Long = System.currentTimeMillis()
}
