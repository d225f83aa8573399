// Plain stand-in for a library's internal (R8-renamed) SQL holder (not served here); only what the merged dispatcher cases call.
package A6

class m_2 {
    companion object {
        @JvmField
        var f: String? = null
    }
}
